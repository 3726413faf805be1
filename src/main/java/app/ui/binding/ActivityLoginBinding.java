/*
 * Binds a login layout with a ConstraintLayout root and one FrameLayout container. The public
 * constructor looks up the views, and the private one passes the container to the base class, tags
 * the root and marks the binding dirty. The rebind that follows only clears the flags, since no
 * data is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class ActivityLoginBinding extends FrameBaseBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // Slot 1 of the looked-up array is this container, while the constructor takes slot 0 as
        // the root.
        sViewIds.put(R.id.login_container, 1);
    }

    public ActivityLoginBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, sViewIds));
    }

    private ActivityLoginBinding(View rootView, Object[] views) {
        super(rootView
                , (FrameLayout) views[1]
        );
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(rootView);
        // mark everything dirty and schedule a rebind
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
