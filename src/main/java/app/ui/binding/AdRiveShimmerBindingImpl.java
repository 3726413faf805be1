/*
 * Binds a screen whose root is a LinearLayout to FrameRecyclerTextBinding and hands four of its
 * views to the base class. No variables or observables are involved, so mDirtyFlags is the only
 * state. The constructor marks it dirty and requests a rebind, executeBindings just clears it, and
 * hasPendingBindings reports whether that has happened yet.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class AdRiveShimmerBindingImpl extends FrameRecyclerTextBinding {

	public static final SparseIntArray sViewsWithIds;

	/**
	 * It is -1 while construction runs, 2 until the first executeBindings, and 0 afterwards.
	 */
	public long mDirtyFlags;

	// View ids mapped to their slots in the bound views array
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header_layout, 1);
		sViewsWithIds.put(R.id.genres_icon, 2);
		sViewsWithIds.put(R.id.genres_rive_view, 3);
		sViewsWithIds.put(R.id.genres_search_row, 4);
		sViewsWithIds.put(R.id.genres_title_text, 5);
		sViewsWithIds.put(R.id.genres_search_icon, 6);
		sViewsWithIds.put(R.id.genres_ad_container, 7);
		sViewsWithIds.put(R.id.genres_shimmer, 8);
		sViewsWithIds.put(R.id.genres_app_bar, 9);
		sViewsWithIds.put(R.id.genres_recycler, 10);

	}

	public AdRiveShimmerBindingImpl (View root) {

		this(root, ViewDataBinding.mapBindings(root, 11, sViewsWithIds));
	}

	private AdRiveShimmerBindingImpl (View root, Object[] b) {
		// Of the eleven slots, only 7, 10, 4 and 5 are kept; the views for the other id entries
		// are found but not stored.
		super(root, (FrameLayout) b[7], (RecyclerView) b[10], (RelativeLayout) b[4], (TextView) b[5]);
		this.mDirtyFlags = -1L;
		((LinearLayout) b[0]).setTag(null);

		setRootTag(root);

		synchronized(this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(this.mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean onFieldChange(int id, int fieldLocal, Object value) {
		return false;
	}
}
