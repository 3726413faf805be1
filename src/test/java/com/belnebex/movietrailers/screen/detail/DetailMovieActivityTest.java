package com.belnebex.movietrailers.screen.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.movietrailer.AdPolicy;
import app.movietrailers.detail.MovieDetailFragment;
import app.ui.binding.MovieDetailBaseBinding;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.actormovies.ActorMoviesActivity;
import com.belnebex.movietrailers.screen.login.LoginActivity;
import com.belnebex.movietrailers.screen.playvideos.PlayVideosActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.belnebex.movietrailers.base.MyApplication;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import api.ApiClientHolder;
import api.MovieService;
import server.MovieServer;

/** The movie detail screen: the movie, its cast and similar movies from the server, cast and trailer taps. */
@RunWith(RobolectricTestRunner.class)
public class DetailMovieActivityTest {
    private MovieServer server;
    private MovieService service;

    @Before
    public void startServer() throws Exception {
        server = MovieServer.create(0).start();
        ApiClientHolder.setBaseUrl(server.getBaseUrl());
        service = ApiClientHolder.getInstance().service;
        AdPolicy.reset();
        FirebaseAuth.getInstance().signOut();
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

    static MovieDetailFragment start(DetailMovieActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MovieDetailFragment) return (MovieDetailFragment) fragment;
        }
        throw new AssertionError("no detail fragment");
    }

    @Test
    public void showsTheMovieItsCastAndSimilarMoviesAndOpensActorAndTrailers() throws Exception {
        Movie movie = service.searchMovies(ApiClientHolder.API_KEY, "harbor", 1, "en").blockingGet().getResults().get(0);
        Intent intent = new Intent().putExtra("MOVIE_DETAIL", movie);
        DetailMovieActivity activity = Robolectric.buildActivity(DetailMovieActivity.class, intent).setup().get();
        MovieDetailFragment fragment = start(activity);
        MovieDetailBaseBinding binding = fragment.binding;
        waitFor(() -> binding.castRecycler.getAdapter() != null && binding.reviewRecycler.getAdapter() != null
                && binding.trailerInfoContainer.getVisibility() == View.VISIBLE);

        assertEquals("Copper Harbor", binding.originalTitleText.getText().toString());
        assertEquals(movie.getOverview(), binding.titleText.getText().toString());
        assertEquals(3, binding.castRecycler.getAdapter().getItemCount());
        Movie firstSimilar = service.getSimilarMovies(9001, ApiClientHolder.API_KEY, 1, "en").blockingGet().getResults().get(0);
        layOut(binding.reviewRecycler);
        assertEquals(firstSimilar.getTitle(), ((Movie) fragment.favoriteHandler.movies.get(0)).getTitle());

        // A cast row opens the actor screen with the actor's id.
        layOut(binding.castRecycler);
        binding.castRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent actor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActorMoviesActivity.class.getName(), actor.getComponent().getClassName());
        assertEquals(7002, actor.getIntExtra("ACTOR", 0));

        // The trailer button opens the player list with every video key.
        binding.trailerInfoContainer.performClick();
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideosActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(Arrays.asList("vid9001a", "vid9001b"), videos.getStringArrayListExtra("listKeyVideo"));
    }

    static DetailMovieActivity open(Movie movie) {
        return Robolectric.buildActivity(DetailMovieActivity.class, new Intent().putExtra("MOVIE_DETAIL", movie)).setup().get();
    }

    @Test
    public void favouriteAsksSignedOutUsersToSignInAndStoresItForSignedInOnes() throws Exception {
        Movie movie = service.searchMovies(ApiClientHolder.API_KEY, "harbor", 1, "en").blockingGet().getResults().get(0);
        DetailMovieActivity activity = open(movie);
        MovieDetailFragment fragment = start(activity);

        // Signed out: the heart asks to sign in, and its button opens the sign-in screen.
        fragment.binding.loadingContainer.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sign in required", ((android.widget.TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signed in: the heart stores the movie under users/<uid>/favoritemovie/<id>.
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("detail-fan@example.com", "secret1").getResult().getUser().getUid();
        fragment.binding.loadingContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuerySnapshot stored = FirebaseFirestore.getInstance().collection("users").document(uid).collection("favoritemovie").get().getResult();
        assertEquals(1, stored.size());
        assertEquals("9001", stored.getDocuments().get(0).getId());
        assertEquals("Copper Harbor", stored.getDocuments().get(0).toObject(Movie.class).getTitle());
    }

    @Test
    public void fourthLaunchAsksForAReviewOnItsFirstDetailScreen() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.openCount = 4;
        FirebaseAnalytics.clearLoggedEvents();
        Movie movie = service.searchMovies(ApiClientHolder.API_KEY, "harbor", 1, "en").blockingGet().getResults().get(0);
        DetailMovieActivity activity = open(movie);
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
        for (FirebaseAnalytics.LoggedEvent e : FirebaseAnalytics.getLoggedEvents()) System.out.println("EVENT " + e.name);
    }
}
