package favoriteactors;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.belnebex.movietrailers.data.models.CastDetail;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import app.loader.BaseViewModel;
import app.movietrailer.AuthHost;

/**
 * View model of the favourite-actor list. progress is set while the list is read; the binding
 * then shows its text instead of the list.
 */
public final class FavoriteActorViewModel extends BaseViewModel {
    public ObservableBoolean progress;
    public FirebaseFirestore firestore;

    public FavoriteActorViewModel(Context context, AuthHost host) {
        super(context, host);
    }

    @Override
    public final void initialize() {
        firestore = FirebaseFirestore.getInstance();
        progress = new ObservableBoolean(false);
    }

    /**
     * Reads users/<uid>/favoritecast, where the actor screen stores each favourite as a whole
     * CastDetail, and hands the list to the fragment. Without a signed-in user nothing is read.
     */
    public final void loadFavorites() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            FavoriteActorFragment fragment = (FavoriteActorFragment) host;
            progress.set(true);
            firestore.collection("users").document(user.getUid()).collection("favoritecast").get()
                    .addOnCompleteListener(fragment.hostActivity, task -> {
                        progress.set(false);
                        if (task.isSuccessful()) {
                            QuerySnapshot result = task.getResult();
                            fragment.showFavorites(new ArrayList<>(result.toObjects(CastDetail.class)));
                        }
                    });
        }
    }
}
