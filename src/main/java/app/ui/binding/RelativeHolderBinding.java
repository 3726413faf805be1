/*
 * Binds a layout that has only a RelativeLayout root and no ids to look up, so the lookup asks for
 * one slot and gets no id table. Construction clears the root's plain tag, attaches the binding to
 * the root and marks it dirty. The rebind that follows only resets the flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public final class RelativeHolderBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public RelativeHolderBinding(View rootView) {
        // With null in place of an id table, only slot 0, the root, is filled.
        this(rootView, ViewDataBinding.mapBindings(rootView, 1, null));
    }

    private RelativeHolderBinding(View rootView, Object[] views) {
        super(null, rootView, 0);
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
