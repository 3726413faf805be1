/*
 * Drives the search screen's progress bar from the presenter's loading flag. The constructor maps
 * ten view slots, hands seven views to SearchBaseBinding, clears the tags of the root and the
 * progress bar and requests a first pass. Each executeBindings() pass subscribes to
 * presenter.loadingState under index 0. When that flag changes, onFieldChange() sets bit 1, and
 * the next pass re-reads it and shows or hides the bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

/**
 * Binds the presenter's loading state to the progress bar. Bit 1 comes from onFieldChange() for index 0; bit 4
 * comes from the constructor.
 */
public final class SearchBinding extends SearchBaseBinding {
    /**
     * Slots 0 and 1, the root and the progress bar, are not listed; mapBindings finds them by
     * their binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The header at slot 2 and the voice icon at slot 4 are cast in the constructor but not
        // kept in fields.
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.editTextSearch, 3);
        sViewsWithIds.put(R.id.voice_search_icon, 4);
        sViewsWithIds.put(R.id.suggestions_list, 5);
        sViewsWithIds.put(R.id.results_list, 6);
        sViewsWithIds.put(R.id.empty_container, 7);
        sViewsWithIds.put(R.id.search_ad_container, 8);
        sViewsWithIds.put(R.id.search_ad_shimmer, 9);
    }

    public SearchBinding(View view) {
        // Ten slots cover the root at 0 and indexes 1 to 9.
        this(view, ViewDataBinding.mapBindings(view, 10, sViewsWithIds));
    }

    private SearchBinding(View view, Object[] os) {
        super(view, (TextInputEditText) os[3], (FrameLayout) os[8], (ProgressBar) os[1], (RelativeLayout) os[7],
                (RecyclerView) os[6], (RecyclerView) os[5], (ShimmerFrameLayout) os[9]);
        // The views passed up are cast again here only to check their types.
        TextInputEditText searchInput = (TextInputEditText)os[3];
        FrameLayout container = (FrameLayout)os[8];
        ImageView voiceSearchIcon = (ImageView)os[4];
        ProgressBar progressBar = (ProgressBar) os[1];
        RelativeLayout emptyContainer = (RelativeLayout)os[7];
        RelativeLayout layout = (RelativeLayout)os[2];
        RecyclerView resultsList = (RecyclerView)os[6];
        RecyclerView suggestionsList = (RecyclerView)os[5];
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)os[9];
        mDirtyFlags = -1L;
        ((RelativeLayout) os[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 4 lies inside the mask used by executeBindings(), so the first pass sets the progress bar.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchPresenter current = presenter;
        int visibility = 0;
        // 3 + 4 = 7 takes bits 1, 2 and 4, so both the 4 set by the constructor and the 1 set by
        // onFieldChange() lead here.
        if ((flags & (3L + 4)) != 0L) {
            ObservableBoolean loadingState = current != null ? current.loadingState : null;
            // A null presenter or state registers null for index 0, which drops any earlier
            // subscription.
            updateRegistration(0, loadingState);
            boolean loading = loadingState != null ? loadingState.get() : false;
            if ((flags & (3L + 4)) != 0L) {
                // Bits 16 and 8 lie outside mask 7 and are not tested again.
                flags |= loading ? 16L : 8L;
            }
            // Example: loading true gives VISIBLE (0); false, or no presenter, gives GONE (8).
            visibility = loading ? View.VISIBLE : View.GONE;
        }
        if ((flags & (3L + 4)) != 0L) {
            this.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object value) {

        if (index == 0) {
            ObservableBoolean state = (ObservableBoolean) value;
            // fieldId 0 signals a change of the whole observable. Returning true lets the library
            // schedule a rebind, and any other id returns false.
            if (fieldId == 0L) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
