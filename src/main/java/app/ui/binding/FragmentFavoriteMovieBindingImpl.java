/*
 * Shows either a text view or the movie list, depending on the view model's progress flag.
 * executeBindings reads viewModel.progress and registers it in slot 0, so a change returns through
 * onFieldChange and sets bit 1. The next pass then swaps which of the two views is visible. The
 * constructor sets bit 4, so the first pass runs whatever the model holds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import favoritemovies.FavoriteMovieViewModel;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class FragmentFavoriteMovieBindingImpl extends FragmentFavoriteMovieBinding {

	public static final SparseIntArray sViewsWithIds;

	public final TextView mboundView2;

	/**
	 * Bit 1 marks progress as changed and bit 4 is the initial full bind; mask 7 also includes bit
	 * 2.
	 */
	public long mDirtyFlags;

	// View ids mapped to their slots in the bound views array
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rowFive, 3);
		sViewsWithIds.put(R.id.image_thumbnail, 4);
		sViewsWithIds.put(R.id.favorites_view_5, 5);

	}

	public FragmentFavoriteMovieBindingImpl (View root) {

		this(root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
	}

	private FragmentFavoriteMovieBindingImpl (View root, Object[] b) {
		// Slots 1 and 2 have no id entry and come from tagged views, while image_thumbnail fills
		// slot 4.
		super(root, (ImageView) b[4], (RecyclerView) b[1]);
		this.mDirtyFlags = -1L;
		((RelativeLayout) b[0]).setTag(null);
		this.mboundView2 = (TextView) b[2];
		this.mboundView2.setTag(null);
		this.recyclerView.setTag(null);

		setRootTag(root);

		synchronized(this) {
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {

		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		FavoriteMovieViewModel model = this.viewModel;
		int visibilityGone0 = 0;
		int visibilityGone1 = 0;
		if((dirtyFlags & 7L) != 0L) {


			final ObservableBoolean progress = model != null ? model.progress : null;
			updateRegistration(0, progress);

			// With no model or no progress field the value is false, so the list shows and the
			// text view is hidden.
			boolean inProgress = progress != null ? progress.get() : false;
			if((dirtyFlags & 7L) != 0L) {
				if(inProgress) {
					// 80 and 40 lie outside mask 7 and are not read again in this method.
					dirtyFlags |= 80L;
				}
				else {
					dirtyFlags |= 40L;
				}
			}
			// While progress is set the text shows and the list hides
			visibilityGone0 = inProgress ? View.VISIBLE : View.GONE;
			visibilityGone1 = inProgress ? View.GONE : View.VISIBLE;
		}

		if((dirtyFlags & 7L) != 0L) {
			this.mboundView2.setVisibility(visibilityGone0);
			// Both views are written together under mask 7, so exactly one of them is VISIBLE
			// after each pass.
			this.recyclerView.setVisibility(visibilityGone1);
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
		switch(id) {
			case 0:
				return onChangeViewModelProgress((ObservableBoolean) value, fieldLocal);
		}
		return false;
	}

	private boolean onChangeViewModelProgress (ObservableBoolean obj, int fieldLocal) {
		switch(fieldLocal) {
			case 0: {
				synchronized(this) {
					this.mDirtyFlags |= 1L;
				}
				return true;
			}
		}
		return false;
	}
}
