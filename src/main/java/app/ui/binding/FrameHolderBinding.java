/*
 * Holds a FrameLayout container that the caller passes in rather than one that is looked up, with
 * no observed fields. Unlike the other bindings it never tags the root or requests a rebind, and
 * mDirtyFlags starts at zero, so hasPendingBindings reports false from the start.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class FrameHolderBinding extends ViewDataBinding {
    public long mDirtyFlags;
    public final FrameLayout container;

    public FrameHolderBinding(View rootView, FrameLayout container) {
        super(null, rootView, 0);
        this.container = container;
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
