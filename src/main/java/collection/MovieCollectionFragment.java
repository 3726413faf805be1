/*
 * Shows one trending list as a poster grid and opens the detail screen for a chosen movie.
 * newInstance stores the tab index in the arguments, and setupViews reads it back before it
 * creates the loader, so tabType is already set when the loader starts. The adapter and the loader
 * are each built once and kept when the view is rebuilt.
 */
package collection;

import app.movies.MovieCollectionLoader;
import app.movies.MovieClickHandler;
import app.movies.list.MoviePagingAdapter;
import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;
import app.ui.binding.ListContentBinding;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import util.AttributeHelper;

/**
 * One trending list. tabType comes from the "TAB_TYPE" argument (0 popular, 1 now playing, 2 top
 * rated, 3 upcoming) and defaults to 0.
 */
public class MovieCollectionFragment extends BaseFragment<ListContentBinding, MovieCollectionLoader> implements AuthHost {
    public InterstitialAd interstitialAd;
    public MoviePagingAdapter movieAdapter;
    /**
     * Stays 0 when the fragment has no arguments, since that is Java's default for an int field.
     */
    public int tabType;

    public static MovieCollectionFragment newInstance(int tabType) {
        MovieCollectionFragment fragment = new MovieCollectionFragment();
        Bundle arguments = new Bundle();
        // The key must match the one setupViews reads back.
        arguments.putInt("TAB_TYPE", tabType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_tab_trending;
    }

    @Override
    public final void setupViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabType = arguments.getInt("TAB_TYPE", 0);
        }
        if (movieAdapter == null) {
            // Built only on the first setupViews and starting empty, so rows loaded earlier
            // survive a view rebuild.
            movieAdapter = new MoviePagingAdapter(new ArrayList(), new MovieClickHandler(this));
        }
        // 120 dp per column, as in the genre grid.
        int columnCount = AttributeHelper.getScreenWidthDp(hostActivity) / 120;
        // For example, a 360 dp wide screen gives 360 / 120 = 3 columns, because integer division
        // drops the remainder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, columnCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The kept adapter is attached to each newly inflated list.
        binding.recyclerView.setAdapter(movieAdapter);
        // The loader requests page 1 of this tabType from its constructor; an existing one is kept.
        if (viewModel == null) {
            viewModel = new MovieCollectionLoader(hostActivity, this);
        }
    }

    public final void openMovieDetail(Movie movie) {
        Intent detailIntent = new Intent(hostActivity, DetailMovieActivity.class);
        // Movie is Serializable, which this putExtra overload needs. FavoriteMovieFragment uses
        // the same "MOVIE_DETAIL" key.
        detailIntent.putExtra("MOVIE_DETAIL", movie);
        hostActivity.startActivity(detailIntent);
    }
}
