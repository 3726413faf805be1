package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one frame. Subclasses choose the mapped slot.
 */
public abstract class FrameContainerBindingBase extends g0.l_2 {

    public final FrameLayout frameLayout;

    public FrameContainerBindingBase(View root, FrameLayout flHeader) {
        super(null, root, 0);
        this.frameLayout = flHeader;
    }

}
