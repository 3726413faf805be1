/*
 * View model behind the movie detail screen. initialize creates the Firestore handle, reads the
 * app language from the "language_app" preferences (default "en") and builds the observable flags
 * and overview text, so it must run before addFavoriteMovie uses firestore. pickBestTrailer is a
 * pure static ranking over a trailer list. addFavoriteMovie reads the signed-in user's
 * favorite-movie subcollection and hands the query result, with the movie, to a
 * FavoriteMovieListener registered against the host fragment's hostActivity. trailerKeys is not
 * created here; MovieResponseCallback fills and reads it.
 */
package app.movietrailers.detail;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.models.TrailerVideoMovie;

import java.util.ArrayList;

import app.loader.BaseViewModel;
import app.movietrailer.AuthHost;

public final class MoviePresenter extends BaseViewModel {

    public FirebaseFirestore firestore;

    public ObservableBoolean trailersAvailable;
    public ObservableBoolean isLoadingDetail;
    public ObservableField<String> overviewText;
    public ObservableBoolean discoverLoading;
    public ArrayList trailerKeys;
    public boolean isFavorite;
    public String language;

    // Prefers an "Official Trailer", then any non-teaser trailer, then the first video.
    public static TrailerVideoMovie pickBestTrailer(ArrayList<TrailerVideoMovie> trailers) {
        // Each pass keeps the last match, not the first: with two "Official Trailer" videos, the
        // later one in the list wins.
        TrailerVideoMovie best = new TrailerVideoMovie();
        for (TrailerVideoMovie t : trailers) {
            if ("Trailer".equals(t.getType())
                    && t.getName().contains("Official Trailer")) {
                best = t;
            }
        }
        // Reached when no Official Trailer was found, judged by best still having a null or empty
        // key.
        if (best.getKey() == null || best.getKey().isEmpty()) {
            for (TrailerVideoMovie t : trailers) {
                if ("Trailer".equals(t.getType())
                        && !t.getName().contains("Teaser")) {
                    best = t;
                }
            }
        }
        if (best.getKey() == null || best.getKey().isEmpty()) {
            // An empty list yields a new empty TrailerVideoMovie, never null.
            return !trailers.isEmpty() ? trailers.get(0) : new TrailerVideoMovie();
        }
        return best;
    }

    @Override

    public final void initialize() {
        firestore = FirebaseFirestore.getInstance();
        language = ((Context) context).getSharedPreferences("language_app", Context.MODE_PRIVATE).getString("language_app", "en");
        trailersAvailable = new ObservableBoolean(false);
        isLoadingDetail = new ObservableBoolean(false);
        overviewText = new ObservableField<>();
        discoverLoading = new ObservableBoolean(false);
    }


    public final void addFavoriteMovie(Movie movie) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-out user makes this return without touching Firestore.
        if (user != null) {

            try {
                FirebaseFirestore firebaseRepository = firestore;
                String uid = user.getUid();

                CollectionReference userRepository = firebaseRepository.collection("users");
                DocumentReference documentReference = userRepository.document(uid);
                CollectionReference collectionReference = documentReference.collection("favoritemovie");
                Task documentTask = collectionReference.get();

                // The casts require host to be a MovieDetailFragment; a failed cast or any other
                // exception is swallowed by the catch below.
                documentTask.addOnCompleteListener(((MovieDetailFragment) host).hostActivity, new FavoriteMovieListener(this, movie, 0));

            } catch (Exception ignored) {
            }
        }
    }

    public MoviePresenter(Context context, AuthHost host) {
        super(context, host);
    }
}
