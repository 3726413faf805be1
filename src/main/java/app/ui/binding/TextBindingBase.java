/*
 * Holds one TextView, stored as textView from the constructor's tvTitle argument and never
 * reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TextBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView textView;

    public TextBindingBase(View root, TextView tvTitle) {
        super(null, root, 0);
        this.textView = tvTitle;
    }

}
