/*
 * Checks that the favourites screen lists what the signed-in user has stored in Firestore. The
 * test creates a user, writes one Movie under that user's favoritemovie collection, builds
 * FavoriteMovieActivity and counts the movies in its fragment's adapter.
 */
package favoritemovies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.favoritemovie.FavoriteMovieActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.genre.MovieListAdapter;

/** Favourite movies: the signed-in user's stored favourites are listed. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteMovieFragmentTest {

    /**
     * Runs after each test, so the user created here is not still signed in when the next test
     * starts.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void listsTheStoredFavourites() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fav@example.com", "secret1");
        // Runs the sign-up's queued main-looper work before the current user is read.
        shadowOf(Looper.getMainLooper()).idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Writes one empty Movie with document id "550"; the assertion at the end expects exactly
        // this one entry.
        FirebaseFirestore.getInstance().collection("users").document(uid).collection("favoritemovie")
                .document("550").set(new Movie());
        shadowOf(Looper.getMainLooper()).idle();

        FavoriteMovieActivity activity = Robolectric.buildActivity(FavoriteMovieActivity.class).setup().get();
        // setup() runs create, start and resume; idling after it gives the fragment's favourites
        // query a chance to deliver before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteMovieFragment fragment = (FavoriteMovieFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The count of 1 matches the single document written above.
        assertEquals(1, ((MovieListAdapter) fragment.adapter).movies.size());
    }
}
