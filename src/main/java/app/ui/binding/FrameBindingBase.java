/*
 * Holds one FrameLayout, set once by the constructor. ViewDataBinding gets no component and zero
 * observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBindingBase extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameBindingBase(View root, FrameLayout flHeader) {
        super(null, root, 0);
        this.frameLayout = flHeader;
    }

}
