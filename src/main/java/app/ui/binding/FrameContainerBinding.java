package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import g0.l_2;

/**
 * Holds a container only. mDirtyFlags is never set in this class, so it starts at 0 and c()
 * returns false until something sets it.
 */
public final class FrameContainerBinding extends l_2 {

    public long mDirtyFlags;
    public final FrameLayout container;

    public FrameContainerBinding(View view, FrameLayout container) {
        super(null, view, 0);
        this.container = container;
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean f(int index, int fieldId, Object value) {

        return false;
    }

}
