/*
 * Holds the thumbnail image and list views of the favourite movies screen, plus the
 * FavoriteMovieViewModel whose progress flag the subclass watches through its single observable
 * slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import favoritemovies.FavoriteMovieViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFavoriteMovieBinding extends ViewDataBinding {

	public final ImageView imageView;

	public final RecyclerView recyclerView;

	public FavoriteMovieViewModel viewModel;

	public FragmentFavoriteMovieBinding (View _root, ImageView imageView, RecyclerView recyclerView) {
		super(null, _root, 1);
		this.imageView = imageView;
		this.recyclerView = recyclerView;
	}
}
