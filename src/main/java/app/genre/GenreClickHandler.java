package app.genre;

import app.ads.AdRequestBuilder;
import app.ads.AdRequestParams;
import app.ads.interstitial.InterstitialLoader;
import app.network.ApiClientHolder;
import app.screen.common.InterstitialAdCallback;
import app.screen.common.MovieResponseCallback;

import android.content.Context;
import android.os.Bundle;

import com.belnebex.movietrailers.data.models.Movie;

/**
 * One class serves both poster taps and "more" taps, and the fragment creates two instances of it.
 */
public final class GenreClickHandler implements MovieClickListener, GenreMoreListener {
    public final GenreFragment fragment;

    public GenreClickHandler(GenreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int genreId, int nextPage) {
        Bundle bundle = new Bundle();
        fragment.analytics.a(bundle, "user_click_movie_genre_more");

        GenreLoader viewModel = fragment.viewModel;
        com.bumptech.glide.d_2.N((Context) viewModel.context);

        // Fetches page nextPage of the genre in the loader's language. The result goes to
        // MovieResponseCallback.
        ApiClientHolder.getInstance()
                .discoverMovies(genreId, nextPage, viewModel.languageCode)
                .enqueue(new MovieResponseCallback(viewModel, genreId, 2));
    }

    @Override
    public void onMovieClick(Movie movie) {
        Bundle bundle = new Bundle();
        fragment.analytics.a(bundle, "user_click_movie_genre");

        // Without an interstitial the detail screen opens at once. Otherwise the movie is handed
        // to InterstitialAdCallback along with the fragment.
        if (fragment.adSettings.skipInterstitial()) {
            fragment.openMovieDetail(movie);
        } else {
            com.bumptech.glide.d_2.O(fragment.activity);

            AdRequestBuilder builder = new AdRequestBuilder();
            AdRequestParams adRequest = new AdRequestParams(builder);

            InterstitialLoader.load(
                    fragment.activity,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new InterstitialAdCallback(fragment, movie, 3));
        }
    }
}
