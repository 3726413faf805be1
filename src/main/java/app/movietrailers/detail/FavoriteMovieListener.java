package app.movietrailers.detail;

import app.ui.binding.MovieDetailBaseBinding;
import app.movietrailer.AuthHost;

import app.rive.runtime.kotlin.core.Direction;
import app.rive.runtime.kotlin.core.Loop;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.belnebex.movietrailers.data.models.Movie;

import java.util.Iterator;

import firestoremodel.SnapshotDocument;
import firestoremodel.DocumentDecoder;
import firestoremapper.ObjectMapper;
import firestorequery.QuerySnapshot;
import firestorequery.QueryResult;
import authapi.FirebaseUser;
import authinternal.AuthUser;

/**
 * Mode 0 checks whether the movie is a stored favorite and plays the matching animation. Mode 1
 * toggles the favorite. Mode 2 and any other mode call addFavoriteMovie again once a write
 * finishes.
 */
public final class FavoriteMovieListener implements OnCompleteListener {
    public final int mode;
    public final MoviePresenter presenter;
    public final Movie movie;

    public FavoriteMovieListener(MoviePresenter moviePresenter, Movie obj, int mode) {
        this.mode = mode;
        this.presenter = moviePresenter;
        this.movie = obj;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                {
                    MoviePresenter moviePresenter = this.presenter;
                    AuthHost authHost = (AuthHost) moviePresenter.host;
                    // getResult throws when the query failed, so a failed query never reaches the
                    // animation.
                    QueryResult result = (QueryResult) task.getResult();
                    // An empty result means the movie is not a favorite: State Machine 5 plays and
                    // hasLoaded is cleared.
                    if (!result.snapshot.documents.isEmpty()) {
                        QuerySnapshot result1 = result.documentIterator();
                        Iterator iterator = result1.iterator;
                        while (iterator.hasNext()) {
                            SnapshotDocument document = (SnapshotDocument) iterator.next();
                            result1.result.firestore.verifyKey(document.key.path);
                            Movie movie2 = (Movie) ObjectMapper.convert(Movie.class, DocumentDecoder.decode(document.data).value.getValue());
                            // hasLoaded ends true only when some document's id matches, because
                            // the loop stops at that match. Without a match, the last comparison
                            // leaves it false.
                            if (this.movie.getId() == movie2.getId()) {
                                moviePresenter.hasLoaded = true;
                                break;
                            }
                            moviePresenter.hasLoaded = false;
                        }
                        // State Machine 4 marks a favorite and State Machine 5 a non-favorite, the
                        // same pairing mode 1 uses.
                        if (moviePresenter.hasLoaded) {
                            ((MovieDetailBaseBinding) ((MovieDetailFragment) authHost).binding).riveView.play("State Machine 4", Loop.ONESHOT, Direction.FORWARDS, true, true);
                            return;
                        }
                        ((MovieDetailBaseBinding) ((MovieDetailFragment) authHost).binding).riveView.play("State Machine 5", Loop.ONESHOT, Direction.FORWARDS, true, true);
                        return;
                    }
                    ((MovieDetailBaseBinding) ((MovieDetailFragment) authHost).binding).riveView.play("State Machine 5", Loop.ONESHOT, Direction.FORWARDS, true, true);
                    moviePresenter.hasLoaded = false;
                    return;
                }
            case 1:
                {
                    MoviePresenter moviePresenter3 = this.presenter;
                    QuerySnapshot result7 = ((QueryResult) task.getResult()).documentIterator();
                    Iterator iterator3 = result7.iterator;
                    Movie favoriteMovie;
                    Movie storedMovie;
                    // look for the movie among the stored favorites; remove it if found, otherwise add it
                    do {
                        boolean hasNext = iterator3.hasNext();
                        favoriteMovie = this.movie;
                        if (!hasNext) {
                            // Reaching the end without a match adds the movie, but only while
                            // hasLoaded is false. The write needs a signed-in user, but the
                            // animation plays either way.
                            if (!moviePresenter3.hasLoaded) {
                                FirebaseUser currentUser2 = FirebaseAuth.getInstance().f;
                                if (currentUser2 != null) {
                                    // Documents are keyed by the movie id as a string: id 550 is
                                    // written to users/<uid>/favoritemovie/550.
                                    moviePresenter3.movieRepository.collection("users").document(((AuthUser) currentUser2).userInfo.uid).collection("favoritemovie")
                                            .document(Integer.toString(favoriteMovie.getId())).write(favoriteMovie)
                                            .addOnCompleteListener(new FavoriteMovieListener(moviePresenter3, favoriteMovie, 3));
                                }
                                ((MovieDetailBaseBinding) ((MovieDetailFragment) (AuthHost) moviePresenter3.host).binding).riveView
                                        .play("State Machine 4", Loop.ONESHOT, Direction.FORWARDS, true, true);
                            }
                            return;
                        }
                        SnapshotDocument document = (SnapshotDocument) iterator3.next();
                        result7.result.firestore.verifyKey(document.key.path);
                        storedMovie = (Movie) ObjectMapper.convert(Movie.class, DocumentDecoder.decode(document.data).value.getValue());
                    } while (favoriteMovie.getId() != storedMovie.getId());
                    FirebaseUser currentUser = FirebaseAuth.getInstance().f;
                    if (currentUser != null) {
                        moviePresenter3.movieRepository.collection("users").document(((AuthUser) currentUser).userInfo.uid).collection("favoritemovie")
                                .document(Integer.toString(favoriteMovie.getId())).write(null)
                                .addOnCompleteListener(new FavoriteMovieListener(moviePresenter3, favoriteMovie, 2));
                    }
                    return;
                }
            // Both write completions call addFavoriteMovie again for the same movie: mode 2 after
            // the null write and the default after the add.
            case 2:
                MoviePresenter moviePresenter = this.presenter;
                com.bumptech.glide.d_2.v();
                moviePresenter.addFavoriteMovie(this.movie);
                break;
            default:
                MoviePresenter moviePresenter2 = this.presenter;
                com.bumptech.glide.d_2.v();
                moviePresenter2.addFavoriteMovie(this.movie);
                break;
        }
    }
}
