/*
 * Applies a single search response: it hides resultsList and clears the loading flag. With no
 * results it resets query and paging and shows the empty state; otherwise it stores page 1, the
 * total pages and the query, then shows the movies. A failure clears the flag, shows the empty
 * state and empties the query.
 */
package app.search;

import android.view.View;

import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public final class SearchResultCallback extends DisposableSingleObserver<Object> {
    public final SearchPresenter presenter;
    public final String query;

    public SearchResultCallback(SearchPresenter presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public final void onSuccess(Object response) {
        MovieDiscoverResponse movieResponse = (MovieDiscoverResponse) response;

        ((SearchFragment) presenter.host).binding.resultsList.setVisibility(View.GONE);
        presenter.loadingState.set(false);

        if (movieResponse == null || movieResponse.getResults() == null || movieResponse.getResults().isEmpty()) {
            presenter.query = "";
            presenter.currentPage = 1;
            presenter.totalPages = 0;
            ((SearchFragment) presenter.host).showEmptyState();
        } else {
            presenter.currentPage = 1;
            presenter.totalPages = movieResponse.getTotal_pages();
            // The query is stored only on success, so loadNextPage pages through the query that
            // actually produced results.
            presenter.query = query;
            ((SearchFragment) presenter.host).showMovies(movieResponse);
        }
    }

    @Override
    public final void onError(Throwable e) {

        presenter.loadingState.set(false);
        ((SearchFragment) presenter.host).showEmptyState();
        presenter.query = "";
    }
}
