/*
 * Binds a dialog layout with a RelativeLayout root and a Rive animation view, which the base class
 * keeps for callers. Construction maps both views, tags the root and marks the binding dirty
 * before requesting a rebind. executeBindings then only clears the flags, since nothing is bound
 * to data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.rive.runtime.kotlin.RiveAnimationView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class DialogLoadingAdBinding extends RiveBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Same key as in DialogLoadingAdWarnBinding, but this class keeps the view in a field.
        sViewIds.put(R.id.rive_loading_view, 1);
    }
    public long mDirtyFlags = -1L;

    public DialogLoadingAdBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, sViewIds));
    }

    private DialogLoadingAdBinding(View rootView, Object[] views) {
        super(rootView, (RiveAnimationView) views[1]);
        ((RelativeLayout) views[0]).setTag(null);
        // Runs after the root's plain tag is cleared, so that the root then carries this binding
        // and the binding can be found again from the view.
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
