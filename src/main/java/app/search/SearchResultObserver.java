/*
 * Observes a stream of search responses and updates the screen for each one, while also acting as
 * its own Disposable. The first subscription is stored atomically. A later one is disposed at once
 * and reported as a protocol violation, unless this observer was already disposed. Responses with
 * results set page 1, the total pages and the query, then call showMovies; other responses switch
 * the view by the field's text.
 */
package app.search;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import java.util.concurrent.atomic.AtomicReference;

public final class SearchResultObserver implements Observer, Disposable {
    /**
     * Holds the upstream Disposable: null before subscription, and the shared DISPOSED marker
     * after dispose.
     */
    public final AtomicReference pendingSubscription;
    public final SearchPresenter presenter;
    public final EditText searchField;

    public SearchResultObserver(SearchPresenter presenter, TextInputEditText searchField) {
        this.presenter = presenter;
        this.searchField = searchField;
        this.pendingSubscription = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The loop repeats only if compareAndSet fails but the slot then reads null. Any non-null
        // value means a subscription already arrived or dispose already ran, so the new Disposable
        // is disposed.
        while (true) {
            AtomicReference atomicReference = this.pendingSubscription;
            if (atomicReference.compareAndSet(null, d)) {
                return;
            }
            if (atomicReference.get() != null) {
                d.dispose();
                // Being disposed first is not an error; the late subscription is simply cancelled
                // without a report.
                if (atomicReference.get() != DisposableHelper.DISPOSED) {
                    RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + SearchResultObserver.class.getName() + " multiple times. Please create a fresh instance of " + SearchResultObserver.class.getName() + " and subscribe that to the target source instead."));
                    return;
                }
                return;
            }
        }
    }


    @Override
    public final void dispose() {
        // Swaps in the DISPOSED marker and disposes whatever subscription was stored, so any later
        // onSubscribe cancels its Disposable too.
        DisposableHelper.dispose(this.pendingSubscription);
    }

    @Override
    public final boolean isDisposed() {
        return this.pendingSubscription.get() == DisposableHelper.DISPOSED;
    }


    /**
     * An error or completion changes nothing on screen, and the last shown state stays.
     */
    @Override
    public final void onError(Throwable throwable) { }

    @Override
    public final void onComplete() { }

    @Override
    public final void onNext(Object result) {
        MovieDiscoverResponse movieResponse = (MovieDiscoverResponse) result;
        // A null response, a null list and an empty list all count as no results. An empty field
        // then shows the hot keywords, and any other text shows the empty state.
        if (movieResponse == null || movieResponse.getResults() == null || movieResponse.getResults().isEmpty()) {
            String query = this.searchField.getText().toString();
            if (query.isEmpty()) {
                ((SearchFragment) this.presenter.host).showHotKeywords();
            } else {
                ((SearchFragment) this.presenter.host).showEmptyState();
            }
        } else {
            // Paging restarts at 1 for each new result, so the showMovies call below makes
            // loadNextPage fetch page 2.
            this.presenter.currentPage = 1;
            this.presenter.totalPages = movieResponse.getTotal_pages();
            // The query is the text that produced this response, not the field's newer text.
            this.presenter.query = this.presenter.searchedQuery;
            ((SearchFragment) this.presenter.host).showMovies(movieResponse);
        }
    }
}
