/*
 * Binds a layout whose ConstraintLayout root holds one FrameLayout, handing that frame to
 * FrameBaseBinding as its container; no values are bound from data. The constructor maps two
 * slots, clears the root tag, marks bit 1 as pending and requests a rebind, and executeBindings()
 * only clears the bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class ConstraintFrameBinding extends FrameBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to -1 once the super call returns; the constructor then sets 1, so hasPendingBindings() is true until the
     * first executeBindings().
     */
    public long mDirtyFlags = -1L;

    static {
        // The view with id billing_container fills slot 1, the slot cast to FrameLayout at the
        // super call; slot 0 is the root.
        sViewsWithIds.put(R.id.billing_container, 1);
    }

    public ConstraintFrameBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, sViewsWithIds));
    }

    private ConstraintFrameBinding(View view, Object[] objects) {
        super(view, (FrameLayout) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object value) {

        // No observables are registered, so field changes never mark work here.
        return false;
    }
}
