/*
 * Handles taps from inside genre rows, acting as both the poster click listener and the load-more
 * listener for a GenreFragment. Load-more logs an analytics event, shows a loading dialog and
 * requests the next page for that genre. A poster tap either opens the detail screen at once or
 * first loads an interstitial, depending on the fragment's ad policy.
 */
package app.genre;

import api.ApiClientHolder;
import app.dialogs.LoadingDialogs;
import app.screen.common.InterstitialAdCallback;
import app.screen.common.MovieResponseCallback;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.belnebex.movietrailers.data.models.Movie;

public final class GenreClickHandler implements MovieClickListener, GenreMoreListener {
    public final GenreFragment fragment;

    public GenreClickHandler(GenreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int genreId, int nextPage) {
        Bundle bundle = new Bundle();
        fragment.analytics.logEvent("user_click_movie_genre_more", bundle);

        GenreLoader viewModel = fragment.viewModel;
        LoadingDialogs.showLoading((Context) viewModel.context);

        // The page result goes to a MovieResponseCallback built with the view model and the genre
        // id.
        ApiClientHolder.getInstance()
                .discoverMovies(genreId, nextPage, viewModel.languageCode)
                .subscribe(new MovieResponseCallback(viewModel, genreId, 2));
    }

    @Override
    public void onMovieClick(Movie movie) {
        Bundle bundle = new Bundle();
        fragment.analytics.logEvent("user_click_movie_genre", bundle);

        // When the interstitial is skipped, no ad loading dialog appears.
        if (fragment.adPolicy.shouldSkipInterstitial()) {
            fragment.openMovieDetail(movie);
        } else {
            LoadingDialogs.showAdLoading(fragment.hostActivity);

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();

            InterstitialAd.load(
                    fragment.hostActivity,

                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new InterstitialAdCallback(fragment, movie, 3));
        }
    }
}
