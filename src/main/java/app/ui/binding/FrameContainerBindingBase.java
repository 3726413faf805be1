package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a fragment frame and a banner frame. Subclasses choose the mapped slots.
 */
public abstract class FrameContainerBindingBase extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;
    public final FrameLayout adContainerView;

    public FrameContainerBindingBase(View root, FrameLayout flHeader, FrameLayout adContainerView) {
        super(null, root, 0);
        this.frameLayout = flHeader;
        this.adContainerView = adContainerView;
    }

}
