/*
 * Keeps a left and a right RelativeLayout with a TextView for each side. The constructor sets them
 * once, and subclasses pass them from their mapped slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class DualLayoutBindingBase extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout leftLayout;

    public final RelativeLayout rightLayout;

    public final TextView leftText;

    public final TextView rightText;

    /**
     * The parameter order is left layout, right layout, left text, right text. Swapping two
     * arguments of the same type still compiles but wires the wrong view.
     */
    public DualLayoutBindingBase(View root, RelativeLayout rlLeft, RelativeLayout rlRight, TextView tvLeft, TextView tvRight) {
        super(null, root, 0);
        this.leftLayout = rlLeft;
        this.rightLayout = rlRight;
        this.leftText = tvLeft;
        this.rightText = tvRight;
    }
}
