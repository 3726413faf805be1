/*
 * Handles taps in the actor's movie list. onLoadMore logs an event, shows loading and requests the
 * given page of the actor's movies, and CastDataCallback kind 1 appends that page to movieAdapter.
 * onMovieClick logs the tap and either opens the movie at once when adPolicy says to skip the
 * interstitial, or shows an ad-loading dialog and loads an interstitial with an
 * InterstitialAdCallback that holds the fragment and the movie.
 */
package app.screen.common;

import android.content.Context;
import android.os.Bundle;

import api.ApiClientHolder;
import api.MovieService;

import app.dialogs.LoadingDialogs;

import app.genre.GenreMoreListener;
import app.genre.MovieClickListener;

import com.belnebex.movietrailers.data.models.Movie;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MoviePageListener implements MovieClickListener, GenreMoreListener {
    public final ActorDetailFragment host;

    public MoviePageListener(ActorDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onLoadMore(int position, int nextPage) {
        ActorDetailFragment fragment = host;
        Bundle analyticsParams = new Bundle();
        fragment.analytics.logEvent("user_click_actor_more_movie", analyticsParams);

        // Relies on setupViews having created viewModel and analytics and set actorId.
        CastViewModel viewModel = (CastViewModel) fragment.viewModel;
        int actorId = fragment.actorId;
        LoadingDialogs.showLoading((Context) viewModel.context);

        ApiClientHolder holder = ApiClientHolder.getInstance();
        MovieService service = (MovieService) holder.service;
        String language = viewModel.language;
        // Uses the same key and language as the first-page request in setupViews, with nextPage in
        // place of page 1.
        service.getActorMovies("YOUR_API_KEY", actorId, nextPage, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CastDataCallback(viewModel, 1));
    }

    @Override
    public void onMovieClick(Movie movie) {
        ActorDetailFragment fragment = host;
        // Logs with null parameters, unlike onLoadMore's empty Bundle.
        fragment.analytics.logEvent("user_click_actor_movie", null);

        if (fragment.adPolicy.shouldSkipInterstitial()) {
            fragment.openMovieDetail(movie);
            return;
        }

        LoadingDialogs.showAdLoading(fragment.hostActivity);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        String moviePageAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        // The movie does not open here; it opens later once the ad is dismissed or fails to show.
        InterstitialAd.load(fragment.hostActivity, moviePageAdUnitId, adRequest, new InterstitialAdCallback(fragment, movie, 0));
    }
}
