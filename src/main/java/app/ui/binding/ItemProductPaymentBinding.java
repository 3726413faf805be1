/*
 * Base for a plan row binding that keeps seven views as final fields, each set once in the
 * constructor, with no binding component and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one subscription plan row. The subclass decides which looked-up slot feeds each field.
 */
public abstract class ItemProductPaymentBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RelativeLayout layoutBottom;
    public final RelativeLayout layoutTop;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * Parameters follow the field order, so a subclass that passes same-typed views in another
     * order swaps the fields; for example, ItemProductPaymentBindingImpl feeds textView1 from slot
     * 6 and textView4 from slot 4.
     */
    public ItemProductPaymentBinding(View _rootView, ImageView imageView, RelativeLayout layoutBottom, RelativeLayout layoutTop,
                                   TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        super(null, _rootView, 0);
        this.imageView = imageView;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
