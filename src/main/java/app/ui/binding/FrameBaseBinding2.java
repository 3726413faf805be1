package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one frame. Same shape as FrameBindingBase, but a separate type.
 */
public abstract class FrameBaseBinding2 extends g0.l_2 {

    public final FrameLayout frameLayout;

    public FrameBaseBinding2(View root, FrameLayout flHeader) {
        super(null, root, 0);
        this.frameLayout = flHeader;
    }

}
