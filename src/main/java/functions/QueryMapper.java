package functions;

import api.ApiClientHolder;

import app.search.SearchPresenter;

import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a typed search query to the first page of its results (kind 29, the only kind the app
 * creates), in the presenter's language.
 */
public final class QueryMapper implements Function<String, ObservableSource<MovieDiscoverResponse>> {
    public final SearchPresenter presenter;
    public final int kind;

    public QueryMapper(SearchPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public ObservableSource<MovieDiscoverResponse> apply(String query) {
        // The query goes with its response, so paging asks for the text that produced the results.
        return ApiClientHolder.getInstance().searchMovies(1, query, presenter.language)
                .doOnSuccess(response -> presenter.searchedQuery = query).toObservable();
    }
}
