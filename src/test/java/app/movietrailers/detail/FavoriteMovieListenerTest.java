/*
 * Creates a FirebaseAuth user and stores the served movie "harbor" as a favourite under that
 * user's favoritemovie collection. It then opens the movie's detail through
 * DetailMovieActivityTest.open and checks that the presenter starts as a favourite and that
 * tapping the heart empties the collection.
 */
package app.movietrailers.detail;

import static com.belnebex.movietrailers.screen.detail.DetailMovieActivityTest.open;
import static com.belnebex.movietrailers.screen.detail.DetailMovieActivityTest.served;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.fragment;

import android.os.Looper;

import com.belnebex.movietrailers.data.models.Movie;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.ServedMovies;

/** The favourite heart where the movie is already a favourite. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteMovieListenerTest {
    @Rule
    public final ServedMovies movies = new ServedMovies();

    @Test
    public void theHeartOnAStoredFavouriteRemovesIt() throws Exception {
        // getResult is read straight away, which requires the Auth task to be complete at this
        // point.
        String uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword("unfavourite@example.com", "secret1").getResult().getUser().getUid();
        Movie movie = served("harbor");
        CollectionReference favourites = FirebaseFirestore.getInstance().collection("users").document(uid).collection("favoritemovie");
        // Written before the screen opens, so isFavorite is already true when it is checked.
        favourites.document("9001").set(movie);

        MovieDetailFragment fragment = fragment(open(movie), MovieDetailFragment.class);
        assertTrue(((MoviePresenter) fragment.viewModel).isFavorite);
        fragment.binding.favoriteContainer.performClick();
        // Idling lets the delete run before the collection is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favourites.get().getResult().isEmpty());
    }
}
