/*
 * Runs the favourite-cast toggle against Firestore at users/{uid}/favoritecast/{castId}. Kind 0
 * receives a query of the user's favourites: a matching cast is deleted, otherwise it is written.
 * The delete chains a listener of kind 2 and the write one of kind 1, and both hide loading and
 * reload state through loadFavoriteState. Any other kind reads the query into presenter.isFavorite
 * and plays the matching Rive state machine on the ActorDetailFragment.
 */
package app.screen.common;

import app.ui.binding.CastDetailBaseBinding;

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
import com.belnebex.movietrailers.data.models.CastDetail;

import java.util.Iterator;

public final class FavoriteCastCompleteListener implements OnCompleteListener {
    /**
     * 0 toggles after a favourites query, 1 runs after the set, 2 runs after the delete, and any
     * other value reads favourite state.
     */
    public final int kind;
    public final CastViewModel presenter;
    public final CastDetail castDetail;

    public FavoriteCastCompleteListener(CastViewModel presenter, CastDetail castDetail, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.castDetail = castDetail;
    }

    @Override
    public void onComplete(Task task) {
        int which = kind;
        CastViewModel viewModel = presenter;
        switch (which) {
            case 0: {
                // Remove the cast from favorites if it is stored, otherwise add it.
                if (!task.isSuccessful()) {
                    return;
                }
                QuerySnapshot documents = (QuerySnapshot) task.getResult();
                Iterator iterator = documents.iterator();
                CastDetail cast;
                // Walks the documents until one converts to a CastDetail with the same id;
                // reaching the end means the cast is not stored. For example, with stored ids 12
                // and 40 and castDetail id 40, the walk stops at the second document and deletes
                // it.
                do {
                    if (!iterator.hasNext()) {
                        // If no match was found but isFavorite is already true, nothing is written
                        // and no animation plays.
                        if (!viewModel.isFavorite) {
                            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                            // Without a signed-in user the write is skipped, but the animation
                            // below still plays.
                            if (user != null) {
                                // The document id is the cast id as a decimal string, for example
                                // 40 becomes "40", so the set and the delete address the same
                                // document.
                                viewModel.firestore.collection("users").document(user.getUid()).collection("favoritecast")
                                        .document(Integer.toString(castDetail.getId())).set(castDetail)
                                        .addOnCompleteListener(new FavoriteCastCompleteListener(viewModel, castDetail, 1));
                            }
                            CastDetailBaseBinding binding = (CastDetailBaseBinding) ((ActorDetailFragment) viewModel.host).binding;
                            binding.riveView.play("State Machine 4", Loop.ONESHOT, Direction.FORWARDS, true, true);
                        }
                        return;
                    }
                    QueryDocumentSnapshot document = (QueryDocumentSnapshot) iterator.next();
                    cast = document.toObject(CastDetail.class);
                } while (cast == null || castDetail.getId() != cast.getId());
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    viewModel.firestore.collection("users").document(user.getUid()).collection("favoritecast")
                            .document(Integer.toString(castDetail.getId())).delete()
                            .addOnCompleteListener(new FavoriteCastCompleteListener(viewModel, castDetail, 2));
                }
                return;
            }
            case 1:
                // Re-reads the favourite state so the animation follows what Firestore now holds.
                LoadingDialogs.hideLoading();
                viewModel.loadFavoriteState(castDetail);
                return;
            case 2:
                LoadingDialogs.hideLoading();
                viewModel.loadFavoriteState(castDetail);
                return;
            default: {
                // isFavorite is reset to false for each non-matching document and set to true on
                // the first match, which breaks the loop, so its final value says whether any
                // document matched.
                AuthHost host = (AuthHost) viewModel.host;
                if (!task.isSuccessful()) {
                    return;
                }
                QuerySnapshot result = (QuerySnapshot) task.getResult();
                if (!result.isEmpty()) {
                    Iterator innerIterator = result.iterator();
                    while (innerIterator.hasNext()) {
                        QueryDocumentSnapshot document = (QueryDocumentSnapshot) innerIterator.next();
                        CastDetail castDoc = document.toObject(CastDetail.class);
                        if (castDoc != null && castDetail.getId() == castDoc.getId()) {
                            viewModel.isFavorite = true;
                            break;
                        }
                        viewModel.isFavorite = false;
                    }
                    ActorDetailFragment fragment = (ActorDetailFragment) host;
                    CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment.binding;
                    // State Machine 4 marks a favourite, the same one played after adding in kind
                    // 0; State Machine 5 marks a cast that is not a favourite.
                    if (viewModel.isFavorite) {
                        binding.riveView.play("State Machine 4", Loop.ONESHOT, Direction.FORWARDS, true, true);
                        return;
                    }
                    binding.riveView.play("State Machine 5", Loop.ONESHOT, Direction.FORWARDS, true, true);
                    return;
                }
                // An empty result means no favourites at all, so the cast is shown as not a
                // favourite.
                ActorDetailFragment fragment = (ActorDetailFragment) host;
                CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment.binding;
                binding.riveView.play("State Machine 5", Loop.ONESHOT, Direction.FORWARDS, true, true);
                viewModel.isFavorite = false;
                return;
            }
        }
    }
}
