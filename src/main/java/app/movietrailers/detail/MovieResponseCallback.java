/*
 * Receives each single result for the movie detail screen and pushes it into the host
 * MovieDetailFragment and the presenter: kind 0 collects trailer keys and starts a trailer, kind 1
 * binds the detail response, kind 2 fills the cast list, kind 3 builds the similar-movies adapter
 * and any other kind appends a further page to it. State is shared through the presenter:
 * trailerKeys accumulates across kind-0 callbacks and decides whether a trailer loads.
 * similarMoviesAdapter on the fragment is created by kind 3 and extended by the default kind, so a
 * kind-3 success must come before any default-kind success.
 */
package app.movietrailers.detail;

import app.ui.binding.MovieDetailBaseBinding;
import app.ui.binding.MovieDetailFragmentBinding;
import app.ui.decoration.SpacingItemDecoration;
import app.dialogs.LoadingDialogs;
import common.ContentAdapter;
import app.genre.MovieListAdapter;

import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import com.belnebex.movietrailers.data.models.Cast;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.models.TrailerVideoMovie;
import com.belnebex.movietrailers.data.responses.CreditsMovieResponse;
import com.belnebex.movietrailers.data.responses.MovieDetailResponse;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;
import com.belnebex.movietrailers.data.responses.TrailersMovieResponse;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One callback type for several responses. kind picks the branch in both onSuccess and onError, and each branch
 * casts obj to the response type that branch expects.
 */
public final class MovieResponseCallback extends DisposableSingleObserver<Object> {

    /**
     * Fixed at construction; 0 to 3 select their own branches and every other value takes the
     * default, page-appending branch.
     */
    public final int kind;

    /**
     * Source of the host fragment and of the shared trailerKeys, trailersAvailable and
     * overviewText state.
     */
    public final MoviePresenter presenter;

    public MovieResponseCallback(MoviePresenter moviepresenter, int kind) {
        super();
        this.kind = kind;

        presenter = moviepresenter;
    }

    private final void noOpOne() {
    }

    private final void noOpTwo() {
    }

    private final void noOpThree() {
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0: {
                TrailersMovieResponse response = (TrailersMovieResponse) obj;
                MoviePresenter moviePresenter = this.presenter;
                // Kind 0 and the default kind call this first in onSuccess, and again in onError.
                LoadingDialogs.hideLoading();
                if (!response.getResults().isEmpty()) {
                    // trailerKeys is read without a null check, so it must be created on the
                    // presenter before the first kind-0 result arrives.
                    if (moviePresenter.trailerKeys.isEmpty()) {
                        Iterator<TrailerVideoMovie> iterator = response.getResults().iterator();
                        while (iterator.hasNext()) {
                            moviePresenter.trailerKeys.add(iterator.next().getKey());
                        }
                        // only the first batch of trailers starts playback
                        MovieDetailFragment fragment = (MovieDetailFragment) moviePresenter.host;
                        TrailerVideoMovie pickBestTrailer = MoviePresenter.pickBestTrailer(response.getResults());
                        fragment.loadTrailer(pickBestTrailer);
                    } else {
                        // Later batches only add keys; no second loadTrailer call is made.
                        Iterator<TrailerVideoMovie> iterator = response.getResults().iterator();
                        while (iterator.hasNext()) {
                            moviePresenter.trailerKeys.add(iterator.next().getKey());
                        }
                    }
                } else if (moviePresenter.trailerKeys.isEmpty()) {
                    ((MovieDetailFragment) moviePresenter.host).loadTrailer(new TrailerVideoMovie());
                }
                // True only once at least two keys are collected: a single key gives false, a
                // first batch of three gives true.
                moviePresenter.trailersAvailable.set(moviePresenter.trailerKeys.size() > 1);
            }
            return;

            case 1: {
                MovieDetailResponse response = (MovieDetailResponse) obj;
                if (response != null) {
                    MovieDetailFragment fragment = (MovieDetailFragment) presenter.host;
                    MovieDetailBaseBinding mdb = (MovieDetailBaseBinding) fragment.binding;

                    // Requires the fragment's binding to be the concrete
                    // MovieDetailFragmentBinding class, since its fields are written directly.
                    MovieDetailFragmentBinding dataActionBinding = (MovieDetailFragmentBinding) mdb;
                    dataActionBinding.movieDetailResponse = response;

                    // mark the detail variable dirty and rebind
                    synchronized (dataActionBinding) {
                        long val = dataActionBinding.dirtyFlags;
                        dataActionBinding.dirtyFlags = 0x10L | val;
                    }

                    dataActionBinding.notifyPropertyChanged(6);
                    // The flag is set before requestRebind so the scheduled rebind sees the new
                    // response.
                    dataActionBinding.requestRebind();
                    String text = presenter.overviewText.get();
                    // Overview text is filled only when still null or empty, so text set earlier
                    // is kept.
                    if (text == null || text.isEmpty()) {
                        presenter.overviewText.set(response.getOverview());
                    }
                }
            }
            return;

            case 2: {
                CreditsMovieResponse response = (CreditsMovieResponse) obj;
                // A null or empty cast list leaves castRecycler with whatever adapter it had.
                if (response != null && response.getCast() != null && !response.getCast().isEmpty()) {
                    MovieDetailFragment fragment = (MovieDetailFragment) presenter.host;
                    try {
                        ArrayList<Cast> castList = response.getCast();
                        MovieDetailActionListener actionListener = new MovieDetailActionListener(fragment);
                        ContentAdapter contentAdapter = new ContentAdapter(1);
                        contentAdapter.setCastList(castList);
                        contentAdapter.host = actionListener;

                        // Decoration is added only when none exists, so repeated credits results
                        // don't stack spacing; at a density of 2.0, 8dp becomes 16 pixels,
                        // truncated to int.
                        if (((MovieDetailBaseBinding) fragment.binding).castRecycler.getItemDecorationCount() == 0) {
                            RecyclerView recyclerView = ((MovieDetailBaseBinding) fragment.binding).castRecycler;
                            // 8dp spacing between items
                            float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, fragment.getResources().getDisplayMetrics());
                            recyclerView.addItemDecoration(new SpacingItemDecoration((int) f));
                        }
                        ((MovieDetailBaseBinding) fragment.binding).castRecycler.setAdapter(contentAdapter);
                    } catch (Exception ignored) {
                    }
                }
            }
            return;

            case 3: {
                MovieDiscoverResponse response = (MovieDiscoverResponse) obj;
                if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
                    MovieDetailFragment fragment = (MovieDetailFragment) presenter.host;

                    // more pages left: the adapter gets a second listener for loading them
                    if (response.getPage() < response.getTotal_pages()) {
                        ArrayList<Movie> results = response.getResults();
                        MovieDetailActionListener actionListener = new MovieDetailActionListener(fragment);
                        MovieDetailActionListener actionListener2 = new MovieDetailActionListener(fragment);
                        // Each branch replaces similarMoviesAdapter, so a second kind-3 result
                        // drops pages appended earlier.
                        fragment.similarMoviesAdapter = new MovieListAdapter(results, actionListener, actionListener2, -1);
                    } else {
                        try {
                            ArrayList<Movie> results = response.getResults();
                            MovieDetailActionListener actionListener = new MovieDetailActionListener(fragment);
                            fragment.similarMoviesAdapter = new MovieListAdapter(results, actionListener);
                        } catch (Exception ignored) {
                        }
                    }

                    try {
                        // Same one-time spacing guard as the cast list, applied to reviewRecycler,
                        // which receives the similar-movies adapter.
                        if (((MovieDetailBaseBinding) fragment.binding).reviewRecycler.getItemDecorationCount() == 0) {
                            RecyclerView recyclerView = ((MovieDetailBaseBinding) fragment.binding).reviewRecycler;
                            float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, fragment.getResources().getDisplayMetrics());
                            recyclerView.addItemDecoration(new SpacingItemDecoration((int) f));
                        }
                        ((MovieDetailBaseBinding) fragment.binding).reviewRecycler.setAdapter(fragment.similarMoviesAdapter);
                    } catch (Exception ignored) {
                    }
                }
            }
            return;

            default: {
                MovieDiscoverResponse response = (MovieDiscoverResponse) obj;
                // Hidden before the result is checked, so the loading dialog closes even when the
                // page is empty or null.
                LoadingDialogs.hideLoading();
                if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
                    MovieDetailFragment fragment = (MovieDetailFragment) presenter.host;
                    // Needs similarMoviesAdapter to be set already, so a kind 3 response must have been
                    // handled first.
                    fragment.similarMoviesAdapter.appendMovies(response.getTotal_pages(), response.getResults());
                }
            }
            return;
        }
    }

    /**
     * Mirrors onSuccess: only kind 0 and the default kind act here. The other kinds do nothing.
     */
    @Override
    public final void onError(Throwable e) {
        switch (kind) {
            case 0: {
                // The error itself is not inspected; kind 0 only hides the loading dialog, leaving
                // trailerKeys and the trailer as they were.
                LoadingDialogs.hideLoading();
            }
            return;

            // Failures for detail, credits and the first similar page leave the screen unchanged,
            // with no retry.
            case 1: {
                return;
            }

            case 2: {
                return;
            }

            case 3: {
                return;
            }

            default: {
                // A failed further page only closes the dialog; similarMoviesAdapter keeps the
                // pages it already has.
                LoadingDialogs.hideLoading();
                return;
            }
        }
    }
}
