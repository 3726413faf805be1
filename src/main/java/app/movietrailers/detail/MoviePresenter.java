package app.movietrailers.detail;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.models.TrailerVideoMovie;

import java.util.ArrayList;

import app.loader.BaseViewModel;
import app.movietrailer.AuthHost;

public final class MoviePresenter extends BaseViewModel {

    public e6.e_2 movieRepository;

    public g0.e_2 trailersAvailable;
    public g0.e_2 isLoadingDetail;
    public g0.f_2 overviewText;
    public g0.e_2 discoverLoading;
    public ArrayList trailerKeys;
    public boolean hasLoaded;
    public String language;

    // Prefers an "Official Trailer", then any non-teaser trailer, then the first video.
    public static TrailerVideoMovie pickBestTrailer(ArrayList<TrailerVideoMovie> trailers) {
        TrailerVideoMovie best = new TrailerVideoMovie();
        for (TrailerVideoMovie t : trailers) {
            // The loop keeps overwriting, so the last match in the list wins, not the first.
            if ("Trailer".equals(t.getType())
                    && t.getName().contains("Official Trailer")) {
                best = t;
            }
        }
        // A pick with a null or empty key counts as no match, and the looser rule runs.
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

    public final void init() {
        e6.g_2 instance = e6.g_2.a();
        movieRepository = instance.b();
        // Falls back to "en" when no language was stored.
        language = ((Context) context).getSharedPreferences("language_app", Context.MODE_PRIVATE).getString("language_app", "en");
        // All flags start false. init must run before any MovieResponseCallback writes to them.
        trailersAvailable = new g0.e_2(false);
        isLoadingDetail = new g0.e_2(false);
        overviewText = new g0.f_2();
        discoverLoading = new g0.e_2(false);
    }


    /**
     * Without a signed-in user nothing happens. Errors while building the path are dropped
     * silently.
     */
    public final void addFavoriteMovie(Movie movie) {
        L5.l_2 user = FirebaseAuth.getInstance().f;
        if (user != null) {

            try {
                M5.e_2 firebaseUser = (M5.e_2) user;

                e6.e_2 firebaseRepository = movieRepository;
                String uid = firebaseUser.b.a;

                e6.e_2 userRepository = firebaseRepository.a("users");
                e6.e_2 documentReference = userRepository.a(uid);
                // Path is users/<uid>/favoritemovie.
                e6.e_2 collectionReference = documentReference.a("favoritemovie");
                Task documentTask = collectionReference.b();

                // The activity-scoped overload drops the listener once the activity stops.
                documentTask.addOnCompleteListener(((MovieDetailFragment) host).activity, new FavoriteMovieListener(this, movie, 0));

            } catch (Exception ignored) {
            }
        }
    }

    public MoviePresenter(Context context, AuthHost navController) {
        super(context, navController);
    }
}
