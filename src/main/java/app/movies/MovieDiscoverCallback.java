package app.movies;

import app.dialogs.LoadingDialogs;
import app.movies.list.MoviePagingAdapter;

import collection.MovieCollectionFragment;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import java.util.ArrayList;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/**
 * A page of a trending list. kind 4..7 tags the endpoint (popular, now playing, top rated,
 * upcoming); every kind appends the page to the host fragment's adapter the same way.
 */
public final class MovieDiscoverCallback extends DisposableSingleObserver<Object> {
    public final int kind;
    public final MovieCollectionLoader loader;

    public MovieDiscoverCallback(MovieCollectionLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void onSuccess(Object obj) {
        MovieDiscoverResponse response = (MovieDiscoverResponse) obj;
        LoadingDialogs.hideLoading();
        if (response == null || response.getResults() == null) {
            return;
        }
        MoviePagingAdapter adapter = ((MovieCollectionFragment) loader.host).movieAdapter;
        ArrayList<Movie> results = response.getResults();
        adapter.movies.addAll(results);
        // The "more" card goes once the last page, or an empty one, has arrived.
        if (results.isEmpty() || response.getPage() >= response.getTotal_pages()) {
            adapter.lastPageReached = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable e) {
        LoadingDialogs.hideLoading();
    }
}
