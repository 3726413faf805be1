/*
 * Binds a row layout with a RelativeLayout root and one TextView found by id, which goes to the
 * titleView field of SingleTextBinding. Construction maps two slots, tags the root and marks the
 * binding dirty. The rebind it requests only resets the flags, since no text is bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class ItemTextBinding extends SingleTextBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.title_view, 1);
    }
    public long mDirtyFlags = -1L;


    public ItemTextBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 2, sViewIds));
    }

    private ItemTextBinding(View rootView, Object[] views) {
        super(rootView, (TextView) views[1]);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(rootView);
        // mark everything dirty and schedule a rebind
        synchronized (this) {
            // Setting the flag before requestRebind makes hasPendingBindings return true until
            // executeBindings runs and clears it.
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
