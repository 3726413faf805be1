/*
 * Builds the movie detail screen from a Movie fetched from the served catalogue and passed under
 * MOVIE_DETAIL, as the app passes it. It checks the loaded content, the navigation from cast rows
 * and from the trailer button, and storing favourites. The static served and open helpers are
 * public for reuse by other tests. Analytics event names, read through the events helper, cover
 * the launch-count and review-request logic. With openCount set to 4, the first detail screen of
 * the session requests a review and the second does not.
 */
package com.belnebex.movietrailers.screen.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.fragment;
import static testing.Screens.layOut;
import static testing.Screens.tapRow;
import static testing.Screens.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.movietrailers.detail.MovieDetailFragment;
import app.movietrailers.detail.CastViewHolder;
import app.ui.binding.CastItemBinding;
import app.ui.binding.MovieDetailBaseBinding;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.base.MyApplication;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.actormovies.ActorMoviesActivity;
import com.belnebex.movietrailers.screen.login.LoginActivity;
import com.belnebex.movietrailers.screen.playvideos.PlayVideosActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiClientHolder;
import testing.ServedMovies;

/** The movie detail screen, started with a movie from the server as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class DetailMovieActivityTest {
    @Rule
    public final ServedMovies movies = new ServedMovies();

    /** A movie as the server lists it, found by a word of its title. */
    public static Movie served(String titleWord) {
        // Takes the first search hit for the word, so the word must pick out the intended movie at
        // index 0; an empty result would throw.
        return ApiClientHolder.getInstance().service.searchMovies(ApiClientHolder.API_KEY, titleWord, 1, "en").blockingGet().getResults().get(0);
    }

    public static DetailMovieActivity open(Movie movie) {
        // setup runs the lifecycle through resume, so loading has already begun before the caller
        // looks at the views.
        return Robolectric.buildActivity(DetailMovieActivity.class, new Intent().putExtra("MOVIE_DETAIL", movie)).setup().get();
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        // Only the names are kept, in logging order, so tests can check for an event with
        // contains.
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) names.add(event.name);
        return names;
    }

    @Test
    public void showsTheMovieWithCastSimilarMoviesAndTrailers() throws Exception {
        Movie movie = served("harbor");
        DetailMovieActivity activity = open(movie);
        MovieDetailFragment fragment = fragment(activity, MovieDetailFragment.class);
        MovieDetailBaseBinding binding = fragment.binding;
        // Cast, reviews, trailers and runtime each load on their own, so all four must be ready
        // before any assertion. A non-empty runtime text shows that the detail request has
        // finished.
        waitFor(() -> binding.castRecycler.getAdapter() != null && binding.reviewRecycler.getAdapter() != null
                && binding.trailerInfoContainer.getVisibility() == View.VISIBLE && binding.runtimeText.length() > 0);

        assertEquals("Copper Harbor", binding.originalTitleText.getText().toString());
        assertEquals(movie.getOverview(), binding.overviewText.getText().toString());
        assertEquals("120", binding.runtimeText.getText().toString());
        assertEquals(3, binding.castRecycler.getAdapter().getItemCount());
        CastItemBinding lead = ((CastViewHolder) layOut(binding.castRecycler).findViewHolderForAdapterPosition(0)).binding;
        // Runs work posted while the rows were bound, before the row's text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mara Quell as Lead", lead.nameText.getText() + " as " + lead.characterText.getText());
        // The similar-movies call takes the movie id before the API key, unlike the search call.
        // 9001 is the Copper Harbor movie's id, as the stored favourite's document id in the next
        // test shows.
        Movie similar = ApiClientHolder.getInstance().service.getSimilarMovies(9001, ApiClientHolder.API_KEY, 1, "en").blockingGet().getResults().get(0);
        assertEquals(similar.getTitle(), ((Movie) fragment.similarMoviesAdapter.movies.get(0)).getTitle());

        // A cast row opens the actor screen with the actor's id.
        tapRow(binding.castRecycler, 1);
        Intent actor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActorMoviesActivity.class.getName(), actor.getComponent().getClassName());
        // Row 1 holds the second cast member, whose id 7002 must travel under ACTOR as an int.
        // ActorMoviesActivityTest starts the actor screen with that same extra.
        assertEquals(7002, actor.getIntExtra("ACTOR", 0));

        // Two trailers: the trailer button opens the player list with every key.
        binding.trailerInfoContainer.performClick();
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideosActivity.class.getName(), videos.getComponent().getClassName());
        // The keys arrive as a string ArrayList under listKeyVideo, in the order the server lists
        // them.
        assertEquals(Arrays.asList("vid9001a", "vid9001b"), videos.getStringArrayListExtra("listKeyVideo"));
    }

    @Test
    public void favouriteAsksSignedOutUsersToSignInAndStoresItForSignedInOnes() throws Exception {
        DetailMovieActivity activity = open(served("harbor"));
        MovieDetailFragment fragment = fragment(activity, MovieDetailFragment.class);

        // Signed out: the heart asks to sign in, and the dialog's button opens the sign-in screen.
        fragment.binding.favoriteContainer.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sign in required", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        // Reading the login intent removes it from the queue, so it does not linger for later
        // checks.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signed in: the heart stores the movie under users/<uid>/favoritemovie/<id>.
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("detail-fan@example.com", "secret1").getResult().getUser().getUid();
        // The screen is not reopened between the sign-in and this tap, so the heart must pick up
        // the now signed-in user when it is tapped.
        fragment.binding.favoriteContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuerySnapshot stored = FirebaseFirestore.getInstance().collection("users").document(uid).collection("favoritemovie").get().getResult();
        assertEquals(1, stored.size());
        // The document id is the movie id as text, and the document body maps back to a Movie.
        assertEquals("9001", stored.getDocuments().get(0).getId());
        assertEquals("Copper Harbor", stored.getDocuments().get(0).toObject(Movie.class).getTitle());
    }

    /**
     * The request goes through the served review library. No Play Store is installed here, so the
     * library fails it (PLAY_STORE_NOT_FOUND): the app logs the completion, and no success or flow.
     */
    @Test
    public void fourthLaunchAsksForAReviewOnItsFirstDetailScreenOnly() throws Exception {
        ((MyApplication) RuntimeEnvironment.getApplication()).openCount = 4;
        // Cleared so that events logged before this screen opened cannot satisfy the checks below.
        FirebaseAnalytics.clearLoggedEvents();
        Movie movie = served("harbor");
        open(movie);
        // Waiting for the completion event lets the asynchronous review request run to its end
        // before the checks.
        waitFor(() -> events().contains("reviewApp_complete"));
        // The event name joins the open count, 4, with the number of detail screens opened in this
        // session, 1.
        assertTrue(events().containsAll(Arrays.asList("openTimeApp_4_countInSession_1", "reviewApp_request")));
        assertFalse(events().contains("reviewApp_success"));

        // The second detail screen of the session asks for nothing.
        FirebaseAnalytics.clearLoggedEvents();
        open(movie);
        // The session count moves from 1 to 2, and only the first detail screen asks for a review.
        assertTrue(events().contains("openTimeApp_4_countInSession_2"));
        assertFalse(events().contains("reviewApp_request"));
    }
}
