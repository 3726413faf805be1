/*
 * Handles Firestore task completions for the favorite state of one movie, with the mode set at
 * construction choosing the step. Mode 0 reads a favorites query result, sets the presenter's
 * isFavorite and plays the matching Rive animation on the detail fragment. Mode 1 walks the same
 * kind of result to toggle: a matching document is deleted, otherwise the movie is written under
 * users/{uid}/favoritemovie, and each write is given a new listener of this class. Modes 2 and any
 * other value run after those writes, hide the loading dialog and call addFavoriteMovie again. The
 * presenter's host must be a MovieDetailFragment, because modes 0 and 1 cast it.
 */
package app.movietrailers.detail;

import app.ui.binding.MovieDetailBaseBinding;
import app.movietrailer.AuthHost;
import app.dialogs.LoadingDialogs;

import app.rive.runtime.kotlin.core.Direction;
import app.rive.runtime.kotlin.core.Loop;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.belnebex.movietrailers.data.models.Movie;

import java.util.Iterator;

public final class FavoriteMovieListener implements OnCompleteListener {
    /**
     * Selects the branch in onComplete: 0 checks, 1 toggles, 2 follows a delete, and any other
     * value follows an add.
     */
    public final int mode;
    /**
     * Shared with every chained listener. Mode 0 writes its isFavorite flag and mode 1 reads it.
     */
    public final MoviePresenter presenter;
    public final Movie movie;

    public FavoriteMovieListener(MoviePresenter moviePresenter, Movie movie, int mode) {
        this.mode = mode;
        this.presenter = moviePresenter;
        this.movie = movie;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                {
                    MoviePresenter moviePresenter = this.presenter;
                    AuthHost authHost = (AuthHost) moviePresenter.host;
                    // A failed query never reaches the animation.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // getResult is read only after the success check, because on a failed task it
                    // would throw.
                    QuerySnapshot result = (QuerySnapshot) task.getResult();
                    // An empty result means the movie is not a favorite: State Machine 5 plays and
                    // isFavorite is cleared.
                    if (!result.isEmpty()) {
                        // Each document is converted to a Movie only to compare its id with this
                        // movie's.
                        Iterator iterator = result.iterator();
                        while (iterator.hasNext()) {
                            QueryDocumentSnapshot document = (QueryDocumentSnapshot) iterator.next();
                            Movie storedMovie = document.toObject(Movie.class);
                            // isFavorite ends true only when some document's id matches, because
                            // the loop stops at that match. Without a match, the last comparison
                            // leaves it false.
                            if (this.movie.getId() == storedMovie.getId()) {
                                moviePresenter.isFavorite = true;
                                break;
                            }
                            moviePresenter.isFavorite = false;
                        }
                        if (moviePresenter.isFavorite) {
                            ((MovieDetailBaseBinding) ((MovieDetailFragment) authHost).binding).riveView.play("State Machine 4", Loop.ONESHOT, Direction.FORWARDS, true, true);
                            return;
                        }
                        ((MovieDetailBaseBinding) ((MovieDetailFragment) authHost).binding).riveView.play("State Machine 5", Loop.ONESHOT, Direction.FORWARDS, true, true);
                        return;
                    }
                    ((MovieDetailBaseBinding) ((MovieDetailFragment) authHost).binding).riveView.play("State Machine 5", Loop.ONESHOT, Direction.FORWARDS, true, true);
                    moviePresenter.isFavorite = false;
                    return;
                }
            case 1:
                {
                    MoviePresenter moviePresenter = this.presenter;
                    // A failed task leaves isFavorite, the stored favorites and the animation
                    // untouched.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    QuerySnapshot result = (QuerySnapshot) task.getResult();
                    Iterator iterator = result.iterator();
                    Movie favoriteMovie;
                    Movie storedMovie;
                    // look for the movie among the stored favorites; remove it if found, otherwise add it
                    do {
                        boolean hasNext = iterator.hasNext();
                        favoriteMovie = this.movie;
                        if (!hasNext) {
                            // Reaching the end without a match adds the movie, but only while
                            // isFavorite is false. The write needs a signed-in user, but the
                            // animation plays either way.
                            if (!moviePresenter.isFavorite) {
                                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                                if (currentUser != null) {
                                    // The document id is the movie id as a decimal string, for
                                    // example id 550 writes document "550", so the delete below
                                    // targets the same path. The new listener's mode 3 falls to
                                    // the default branch.
                                    moviePresenter.firestore.collection("users").document(currentUser.getUid()).collection("favoritemovie")
                                            .document(Integer.toString(favoriteMovie.getId())).set(favoriteMovie)
                                            .addOnCompleteListener(new FavoriteMovieListener(moviePresenter, favoriteMovie, 3));
                                }
                                ((MovieDetailBaseBinding) ((MovieDetailFragment) (AuthHost) moviePresenter.host).binding).riveView
                                        .play("State Machine 4", Loop.ONESHOT, Direction.FORWARDS, true, true);
                            }
                            return;
                        }
                        QueryDocumentSnapshot document = (QueryDocumentSnapshot) iterator.next();
                        storedMovie = document.toObject(Movie.class);
                    } while (favoriteMovie.getId() != storedMovie.getId());
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    // With no signed-in user, a found match is neither deleted nor animated, and
                    // isFavorite keeps its value.
                    if (currentUser != null) {
                        moviePresenter.firestore.collection("users").document(currentUser.getUid()).collection("favoritemovie")
                                .document(Integer.toString(favoriteMovie.getId())).delete()
                                .addOnCompleteListener(new FavoriteMovieListener(moviePresenter, favoriteMovie, 2));
                    }
                    return;
                }
            // Both write completions call addFavoriteMovie again for the same movie: mode 2 after
            // the delete and the default after the add.
            case 2:
                MoviePresenter moviePresenter = this.presenter;
                LoadingDialogs.hideLoading();
                moviePresenter.addFavoriteMovie(this.movie);
                break;
            default:
                MoviePresenter moviePresenter2 = this.presenter;
                LoadingDialogs.hideLoading();
                moviePresenter2.addFavoriteMovie(this.movie);
                break;
        }
    }
}
