/*
 * Binds a layout with a RelativeLayout root, a RecyclerView and a FrameLayout container. Three
 * slots are mapped and only the container is passed to the base class. Construction then tags the
 * root, marks the binding dirty and requests a rebind that merely resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class RecyclerContainerBinding extends FrameBaseBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.recyclerView, 1);
        // Slot 2, not slot 1, holds the container that is handed to the base class; slot 1 is the
        // list.
        sViewIds.put(R.id.fullscreen_container, 2);
    }

    public RecyclerContainerBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 3, sViewIds));
    }

    private RecyclerContainerBinding(View rootView, Object[] views) {
        super(rootView
                , (FrameLayout) views[2]
        );
        // not kept in a field; cast only to check the view type
        RecyclerView unboundList = (RecyclerView) views[1];
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(rootView);
        // mark everything dirty and schedule a rebind
        synchronized (this) {
            // Any nonzero value marks a pending binding, and the first executeBindings clears this
            // 1 back to 0.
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
