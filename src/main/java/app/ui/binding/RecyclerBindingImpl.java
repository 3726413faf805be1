/*
 * Binds a RelativeLayout root to RecyclerBinding by finding images_recycler at slot 1. There is
 * nothing to observe, so executeBindings only clears the dirty flag set by the constructor, and
 * hasPendingBindings reports whether that has happened.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class RecyclerBindingImpl extends RecyclerBinding {

	public static final SparseIntArray sViewsWithIds;

	public long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();

		sViewsWithIds.put(R.id.images_recycler, 1);

	}

	public RecyclerBindingImpl (View root) {

		// Two slots: the root at 0 and the list at 1.
		this(root, ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
	}

	private RecyclerBindingImpl (View root, Object[] b) {
		super(root, (RecyclerView) b[1]);
		this.mDirtyFlags = -1L;
		((RelativeLayout) b[0]).setTag(null);

		setRootTag(root);

		synchronized(this) {
			this.mDirtyFlags = 1L;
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
		// No registrations are made, so no change can arrive here, and returning false keeps any
		// rebind from being requested.
		return false;
	}
}
