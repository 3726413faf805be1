package com.belnebex.movietrailers.screen.actormovies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.movietrailer.AdPolicy;
import app.screen.common.ActorDetailFragment;
import app.ui.binding.CastDetailBaseBinding;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import api.ApiClientHolder;
import server.MovieServer;

/** The actor screen: the actor's details and movies from the server; a movie opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ActorMoviesActivityTest {
    private MovieServer server;

    @Before
    public void startServer() throws Exception {
        server = MovieServer.create(0).start();
        ApiClientHolder.setBaseUrl(server.getBaseUrl());
        AdPolicy.reset();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds (the requests run on io). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    static ActorDetailFragment open(int actorId) {
        ActorMoviesActivity activity = Robolectric.buildActivity(ActorMoviesActivity.class, new Intent().putExtra("ACTOR", actorId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActorDetailFragment) return (ActorDetailFragment) fragment;
        }
        throw new AssertionError("no actor fragment");
    }

    @Test
    public void showsTheActorAndTheirMoviesAndOpensOne() throws Exception {
        ActorDetailFragment fragment = open(7001);
        CastDetailBaseBinding binding = fragment.binding;
        waitFor(() -> fragment.movieAdapter != null && fragment.castDetail != null);

        assertEquals("Mara Quell", binding.nameText.getText().toString());
        assertEquals("Lisbon, Portugal", binding.placeOfBirthText.getText().toString());
        assertEquals("Mara Quell is an invented performer in this sample catalogue.", binding.extraText.getText().toString());
        MovieDiscoverResponse served = ApiClientHolder.getInstance().service.getActorMovies(ApiClientHolder.API_KEY, 7001, 1, "en").blockingGet();
        assertEquals(((Movie) served.getResults().get(0)).getTitle(), ((Movie) fragment.movieAdapter.movies.get(0)).getTitle());

        // A poster: the interstitial is shown and dismissed, then the movie opens.
        layOut(binding.castRecycler);
        binding.castRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(served.getResults().get(1).getTitle(), ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getTitle());
    }
}
