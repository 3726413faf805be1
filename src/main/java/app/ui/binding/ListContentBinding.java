package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

/**
 * Binding with no bound values; executeBindings() only clears the pending flags.
 */
public final class ListContentBinding extends ListBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // Slot 1 is the list and slot 0 is the root RelativeLayout, hence the size 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.trending_recycler, 1);
    }

    public ListContentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, sViewsWithIds));
    }

    private ListContentBinding(View view, Object[] os) {
        super(view, (RecyclerView) os[1]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) os[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 1 makes hasPendingBindings() report pending work until the first executeBindings().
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
        return false;
    }
}
