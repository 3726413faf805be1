/*
 * Binds a layout with a ConstraintLayout root and one FrameLayout container found by its id.
 * Construction maps the views, hands the container to the base class, attaches the binding to the
 * root and requests a rebind. Since nothing is bound, executeBindings just resets the dirty flags,
 * after which hasPendingBindings reports false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

/**
 * Same shape as ActivityLoginBinding, but keyed on a different id for slot 1.
 */
public final class ActivityMoreImagesBinding extends FrameBaseBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.more_images_container, 1);
    }

    public ActivityMoreImagesBinding(View rootView) {
        // Asks for two slots: slot 0 is cast to the root layout and slot 1 is filled through
        // sViewIds.
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, sViewIds));
    }

    private ActivityMoreImagesBinding(View rootView, Object[] views) {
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
