package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class ShimmerListBinding extends ShimmerBaseBinding {

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enter_genre_ad_container, 1);
        sViewsWithIds.put(R.id.enter_genre_shimmer, 2);
        sViewsWithIds.put(R.id.movies_recycler, 3);
    }

    public ShimmerListBinding(View root) {
        // 4 slots is one more than the highest index, 3, in sViewsWithIds. Slot 0 is not mapped
        // and is read as the RelativeLayout.
        this(root, ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the superclass.
    private ShimmerListBinding(View root, Object[] bindings) {
        // The slot order differs from the argument order: the recycler is slot 3 and the shimmer
        // is slot 2.
        super(root, (FrameLayout) bindings[1], (RecyclerView) bindings[3], (ShimmerFrameLayout) bindings[2]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Bit 1 is the only flag. executeBindings() clears it without binding anything.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object obj) {
        return false;
    }
}
