/*
 * Opens the actor screen with only an actor id in the intent, waits for its fragment to finish
 * loading, then checks the shown details and movie list against what the served catalogue returns.
 * The static open helper is public so that other tests can reuse it. A second test seeds a
 * favourite in the user's favoritecast collection, with the actor id as the document name. It then
 * opens the screen and checks that tapping the heart deletes that favourite.
 */
package com.belnebex.movietrailers.screen.actormovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.fragment;
import static testing.Screens.tapRow;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.os.Looper;

import app.screen.common.ActorDetailFragment;
import app.screen.common.CastViewModel;
import app.ui.binding.CastDetailBaseBinding;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import api.ApiClientHolder;
import testing.ServedMovies;

/** The actor screen, started with an actor id as the detail screen's cast row starts it. */
@RunWith(RobolectricTestRunner.class)
public class ActorMoviesActivityTest {
    /**
     * The rule serves the sample catalogue for each test; the expected name, dates and biography
     * below come from it.
     */
    @Rule
    public final ServedMovies movies = new ServedMovies();

    /** The actor screen's fragment once the actor's details and first page of movies have loaded. */
    public static ActorDetailFragment open(int actorId) throws InterruptedException {
        Intent intent = new Intent().putExtra("ACTOR", actorId);
        ActorDetailFragment fragment = fragment(Robolectric.buildActivity(ActorMoviesActivity.class, intent).setup().get(), ActorDetailFragment.class);
        // Loading finishes asynchronously, so the fragment is returned only once both the movie
        // adapter and the cast details are set. Checking just one of them could hand callers a
        // half-filled screen.
        waitFor(() -> fragment.movieAdapter != null && fragment.castDetail != null);
        return fragment;
    }

    @Test
    public void showsTheActorAndTheirMoviesAndOpensOne() throws Exception {
        ActorDetailFragment fragment = open(7001);
        CastDetailBaseBinding binding = fragment.binding;
        assertEquals("Mara Quell", binding.nameText.getText().toString());
        assertEquals("1986-04-11", binding.birthdayText.getText().toString());
        assertEquals("Lisbon, Portugal", binding.placeOfBirthText.getText().toString());
        assertEquals("Mara Quell is an invented performer in this sample catalogue.", binding.biographyText.getText().toString());
        // Fetches the same first page straight from the API service, so the expected titles are
        // whatever the server returns rather than fixed strings.
        MovieDiscoverResponse served = ApiClientHolder.getInstance().service.getActorMovies(ApiClientHolder.API_KEY, 7001, 1, "en").blockingGet();
        assertEquals(served.getResults().get(0).getTitle(), ((Movie) fragment.movieAdapter.movies.get(0)).getTitle());

        // A poster: the interstitial is shown and dismissed, then the movie opens.
        tapRow(binding.castRecycler, 1);
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 maps to result index 1: the tapped movie, not the first one, is passed under
        // MOVIE_DETAIL.
        assertEquals(served.getResults().get(1).getId(), ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getId());
    }

    @Test
    public void theHeartOnAStoredFavouriteActorRemovesIt() throws Exception {
        // Creating the account also signs it in, so the screen sees this uid as the current user.
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("unfollow@example.com", "secret1").getResult().getUser().getUid();
        CollectionReference favourites = FirebaseFirestore.getInstance().collection("users").document(uid).collection("favoritecast");
        favourites.document("7001").set(Map.of("id", 7001));

        ActorDetailFragment fragment = open(7001);
        // The stored document makes the view model start in the favourite state, so the tap that
        // follows removes the favourite rather than adding it.
        assertTrue(((CastViewModel) fragment.viewModel).isFavorite);
        fragment.binding.contentContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favourites.get().getResult().isEmpty());
    }
}
