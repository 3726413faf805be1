package app.screen.common;

import android.content.Context;
import android.os.Bundle;

import api.MovieService;

import app.genre.GenreMoreListener;
import app.genre.MovieClickListener;

import network.ApiClientHolder;

import com.belnebex.movietrailers.data.models.Movie;

/**
 * Serves as both the movie-click listener and the load-more listener for the actor's movie list.
 * All state it uses lives on the host fragment.
 */
public final class MoviePageListener implements MovieClickListener, GenreMoreListener {
    public final ActorDetailFragment host;

    public MoviePageListener(ActorDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onLoadMore(int position, int nextPage) {
        ActorDetailFragment fragment = host;
        Bundle analyticsParams = new Bundle();
        fragment.analytics.a(analyticsParams, "user_click_actor_more_movie");

        CastViewModel viewModel = (CastViewModel) fragment.presenter;
        int actorId = fragment.actorId;
        com.bumptech.glide.d_2.N((Context) viewModel.b);

        ApiClientHolder holder = ApiClientHolder.getInstance();
        MovieService service = (MovieService) holder.service;
        String language = viewModel.language;
        service.getActorMovies("YOUR_API_KEY", actorId, nextPage, language)
                .e(a9.f_2.b)
                .a(N8.b_2.a())
                .b(new CastDataCallback(viewModel, 1));
    }

    @Override
    public void onMovieClick(Movie movie) {
        ActorDetailFragment fragment = host;
        fragment.analytics.a(null, "user_click_actor_movie");

        // When the policy says to skip the interstitial, the detail screen opens at once.
        // Otherwise the ad callback decides when it opens.
        if (fragment.adPolicy.shouldSkipInterstitial()) {
            fragment.openMovieDetail(movie);
            return;
        }

        com.bumptech.glide.d_2.O(fragment.activity);
        A3.g_2 adRequestBuilder = new A3.g_2();
        A3.h_2 adRequest = new A3.h_2(adRequestBuilder);
        String moviePageAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        N3.a_2.load(fragment.activity, moviePageAdUnitId, adRequest, new InterstitialAdCallback(fragment, movie, 0));
    }
}
