/*
 * Binds a dialog with a RelativeLayout root and a Rive animation view, passing no component and no
 * observed fields to BindingBase, so it keeps no view reference. Construction maps both slots,
 * attaches the binding to the root and marks it dirty. The one rebind that follows only resets the
 * flags, which leaves hasPendingBindings false until something sets them again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.rive.runtime.kotlin.RiveAnimationView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

/**
 * Same lookup as DialogLoadingAdBinding, but it exposes no view field.
 */
public final class DialogLoadingAdWarnBinding extends BindingBase {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.rive_loading_view, 1);
    }
    public long mDirtyFlags = -1L;


    public DialogLoadingAdWarnBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, sViewIds));
    }

    private DialogLoadingAdWarnBinding(View rootView, Object[] views) {
        // Zero observed fields matches onFieldChange, which always returns false because nothing
        // here is observed.
        super(null, rootView, 0);
        // not kept in a field; cast only to check the view type
        RiveAnimationView unboundAnimation = (RiveAnimationView) views[1];
        ((RelativeLayout) views[0]).setTag(null);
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
