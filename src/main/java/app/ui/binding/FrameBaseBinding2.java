package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one frame. Same shape as FrameBindingBase, but a separate type.
 */
public abstract class FrameBaseBinding2 extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;
    public final FrameLayout adContainerView;

    public FrameBaseBinding2(View root, FrameLayout flHeader, FrameLayout adContainerView) {
        super(null, root, 0);
        this.frameLayout = flHeader;
        this.adContainerView = adContainerView;
    }

}
