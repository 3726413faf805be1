package app.screen.common;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import app.loader.BaseViewModel;
import app.movietrailer.AuthHost;

import com.belnebex.movietrailers.data.models.CastDetail;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * State of the actor screen that its binding shows, and the actor's favorite state. host is the
 * ActorDetailFragment.
 */
public class CastViewModel extends BaseViewModel {

    /**
     * True while the actor's movies load; the binding shows the loading animation meanwhile.
     */
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public FirebaseFirestore firestore;
    public boolean isFavorite;
    public String language;

    public CastViewModel(Context context, AuthHost host) {
        super(context, host);
    }

    @Override
    public final void initialize() {
        firestore = FirebaseFirestore.getInstance();
        // Falls back to "en" when no language was stored.
        language = context.getSharedPreferences("language_app", Context.MODE_PRIVATE).getString("language_app", "en");
    }

    /**
     * Reads users/<uid>/favoritecast and shows whether this actor is among them. Without a
     * signed-in user nothing happens.
     */
    public final void loadFavoriteState(CastDetail castDetail) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            firestore.collection("users").document(user.getUid()).collection("favoritecast").get()
                    .addOnCompleteListener(((ActorDetailFragment) host).hostActivity, new FavoriteCastCompleteListener(this, castDetail, 3));
        }
    }
}
