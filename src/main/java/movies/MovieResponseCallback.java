/*
 * Handles API replies for three screens, chosen by kind: 0 is a genre's first page, 1 is a genre's
 * later pages, and any other value is search results. onSuccess and onError switch on the same
 * kind. The presenter and its host are cast to the types that kind implies, so a mismatch throws
 * ClassCastException. Kinds 0 and 1 need a GenrePresenter hosted by MovieListFragment; other kinds
 * need a SearchPresenter hosted by SearchFragment.
 */
package movies;

import app.dialogs.LoadingDialogs;
import app.genre.MovieListAdapter;
import app.loader.BaseViewModel;
import app.search.SearchFragment;
import app.search.SearchPresenter;
import app.ui.binding.SearchBaseBinding;
import app.ui.binding.ShimmerBaseBinding;

import clicks.MovieClickHandler;

import android.util.Log;
import android.view.View;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import app.movietrailer.AuthHost;

public final class MovieResponseCallback extends DisposableSingleObserver<Object> {
    public final int kind;
    public final BaseViewModel presenter;

    public MovieResponseCallback(BaseViewModel presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    private final void noop() {}

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                MovieDiscoverResponse movieDiscoverResponse = (MovieDiscoverResponse) obj;
                GenrePresenter genrePresenter = (GenrePresenter) this.presenter;
                // A missing or empty first page sets totalPages to 0, so loadPage never fetches
                // further pages.
                if (movieDiscoverResponse == null || movieDiscoverResponse.getResults() == null || movieDiscoverResponse.getResults().isEmpty()) {
                    genrePresenter.totalPages = 0;
                    return;
                }
                // Resetting currentPage to 1 makes later loadPage calls fetch page 2 onward, up to
                // total_pages.
                genrePresenter.currentPage = 1;
                genrePresenter.totalPages = movieDiscoverResponse.getTotal_pages();
                MovieListFragment movieListFragment = (MovieListFragment) ((AuthHost) genrePresenter.host);
                movieListFragment.getClass();
                try {
                    // The adapter keeps the first page's list as its movies, and later pages are
                    // appended to that same list.
                    movieListFragment.movieAdapter = new MovieListAdapter(movieDiscoverResponse.getResults(), new MovieClickHandler(movieListFragment, 2));
                    ((ShimmerBaseBinding) movieListFragment.binding).listRecycler.setLayoutManager(movieListFragment.gridLayoutManager);
                    ((ShimmerBaseBinding) movieListFragment.binding).listRecycler.setAdapter(movieListFragment.movieAdapter);
                    ((GenrePresenter) movieListFragment.viewModel).loadPage(movieListFragment.genreId);
                    ((ShimmerBaseBinding) movieListFragment.binding).listRecycler.addOnScrollListener(new ScrollListener(movieListFragment, 0));
                    return;
                } catch (Exception e) {
                    Log.e("error", "Error occurred while getMovieByGenre: " + e.getMessage());
                    return;
                }
            case 1:
                MovieDiscoverResponse movieDiscoverResponse2 = (MovieDiscoverResponse) obj;
                // The dialog is hidden before the null check, so it closes even when the reply is
                // empty.
                LoadingDialogs.hideLoading();
                if (movieDiscoverResponse2 == null || movieDiscoverResponse2.getResults() == null) {
                    return;
                }
                if (!movieDiscoverResponse2.getResults().isEmpty()) {
                    MovieListAdapter movieListAdapter = ((MovieListFragment) ((AuthHost) ((GenrePresenter) this.presenter).host)).movieAdapter;
                    ArrayList<Movie> results = movieDiscoverResponse2.getResults();
                    List list = movieListAdapter.movies;
                    // The old size is taken before addAll so the insert notice starts at the right
                    // position. For example, 20 existing items plus 20 new ones notify 20 items
                    // inserted at position 20.
                    int size = list.size();
                    list.addAll(results);
                    movieListAdapter.notifyItemRangeInserted(size, results.size());
                    return;
                }
                return;
            default:
                MovieDiscoverResponse movieDiscoverResponse3 = (MovieDiscoverResponse) obj;
                SearchPresenter searchPresenter = (SearchPresenter) this.presenter;
                LoadingDialogs.hideLoading();
                if (movieDiscoverResponse3 == null || movieDiscoverResponse3.getResults() == null || movieDiscoverResponse3.getResults().isEmpty()) {
                    // An empty search reply clears the stored query.
                    searchPresenter.query = "";
                    return;
                }
                SearchFragment searchFragment = (SearchFragment) ((AuthHost) searchPresenter.host);
                ((SearchBaseBinding) searchFragment.binding).suggestionsList.setVisibility(View.VISIBLE);
                ((SearchBaseBinding) searchFragment.binding).emptyContainer.setVisibility(View.GONE);
                MovieListAdapter movieListAdapter2 = searchFragment.adapter;
                ArrayList<Movie> results2 = movieDiscoverResponse3.getResults();
                List list2 = movieListAdapter2.movies;
                int size2 = list2.size();
                list2.addAll(results2);
                movieListAdapter2.notifyItemRangeInserted(size2, results2.size());
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                // A failed first page changes nothing, so paging stays at whatever totalPages the
                // presenter already holds.
                return;
            case 1:
                LoadingDialogs.hideLoading();
                // The failed page is asked for again by the next loadPage.
                ((GenrePresenter) this.presenter).currentPage--;
                return;
            // A failed search page hides the dialog and clears the stored query.
            default:
                LoadingDialogs.hideLoading();

                ((SearchPresenter) this.presenter).query = "";
                return;
        }
    }
}
