package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import g0.l_2;

public final class ConstraintFrameBinding extends FrameBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to -1 once the super call returns; the constructor then sets 1, so c() is true until the
     * first b().
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 is the container and slot 0 is the root ConstraintLayout, hence the size 2.
        sViewsWithIds.put(2131362138, 1);
    }

    public ConstraintFrameBinding(View view) {
        Object[] objects = l_2.e(view, 2, sViewsWithIds);
        super(view, (FrameLayout) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        h(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        g();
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
