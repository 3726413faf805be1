/*
 * Shows the signed-in user's favourite movies as a poster grid and opens the detail screen for a
 * tapped poster. setupViews builds the view model once, binds it, sets up the back button and the
 * grid, then starts the read. FavoriteMovieViewModel hands the list to showFavorites. The fragment
 * itself is the adapter's click listener, so taps arrive in onMovieClick.
 */
package favoritemovies;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

import java.util.ArrayList;

import app.dialogs.SwitchClickListener;
import app.genre.MovieClickListener;
import app.genre.MovieListAdapter;
import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;
import app.ui.binding.FragmentFavoriteMovieBinding;
import util.AttributeHelper;

/**
 * The signed-in user's favourite movies as a grid of posters. A poster opens the movie detail; the
 * image button goes back (SwitchClickListener 4).
 */
public final class FavoriteMovieFragment extends BaseFragment<FragmentFavoriteMovieBinding, FavoriteMovieViewModel> implements AuthHost, MovieClickListener {
    public MovieListAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_favorite_movie;
    }

    @Override
    public final void setupViews() {
        if (viewModel == null) {
            viewModel = new FavoriteMovieViewModel(hostActivity, this);
        }
        binding.viewModel = viewModel;
        binding.imageView.setOnClickListener(new SwitchClickListener(this, 4));
        // 120 dp per column, as on the genre grid, and at least one.
        int columnCount = Math.max(1, AttributeHelper.getScreenWidthDp(hostActivity) / 120);
        // For example, a 300 dp screen gives 2 columns. Below 120 dp the division gives 0, and max
        // raises it to 1.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, columnCount));
        viewModel.loadFavorites();
    }

    public final void showFavorites(ArrayList<Movie> favorites) {
        // Each load builds a new adapter, which replaces the previous rows.
        adapter = new MovieListAdapter(favorites, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onMovieClick(Movie movie) {
        Intent detailIntent = new Intent(hostActivity, DetailMovieActivity.class);
        // Uses the same key as the trending grid, so the detail screen receives a Movie from
        // either place.
        detailIntent.putExtra("MOVIE_DETAIL", movie);
        startActivity(detailIntent);
    }
}
