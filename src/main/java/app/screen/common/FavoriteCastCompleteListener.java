package app.screen.common;

import app.ui.binding.CastDetailBaseBinding;

import app.movietrailer.AuthHost;

import app.rive.runtime.kotlin.core.Direction;
import app.rive.runtime.kotlin.core.Loop;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.belnebex.movietrailers.data.models.CastDetail;

import java.util.Iterator;

/**
 * Firestore completion handler for the favorite-cast toggle. kind 0 handles the favorites query
 * for a toggle, 1 runs after a save, 2 runs after a delete, and any other value refreshes
 * isFavorite and the Rive animation.
 */
public final class FavoriteCastCompleteListener implements OnCompleteListener {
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
                e6.a_2 documents = ((e6.b_2) task.getResult()).a();
                Iterator iterator = documents.a;
                CastDetail cast;
                // Scans the stored favorites for this cast's id. A match leaves the loop toward
                // removal; running out of documents goes to the add path.
                do {
                    if (!iterator.hasNext()) {
                        // Adds only when isFavorite is false. If the flag is true but no matching
                        // document exists, nothing is written.
                        if (!viewModel.isFavorite) {
                            L5.l_2 user = FirebaseAuth.getInstance().f;
                            // A signed-out user gets no write, but the State Machine 4 animation
                            // still plays.
                            if (user != null) {
                                viewModel.firestore.a("users").a(((M5.e_2) user).b.a).a("favoritecast")
                                        .a(Integer.toString(castDetail.getId())).d(castDetail)
                                        .addOnCompleteListener(new FavoriteCastCompleteListener(viewModel, castDetail, 1));
                            }
                            CastDetailBaseBinding binding = (CastDetailBaseBinding) ((ActorDetailFragment) viewModel.c).binding;
                            binding.riveView.play("State Machine 4", Loop.ONESHOT, Direction.FORWARDS, true, true);
                        }
                        return;
                    }
                    r6.q_2 document = (r6.q_2) iterator.next();
                    documents.b.b.a(document.a.a);
                    cast = (CastDetail) n6.b_2.b(CastDetail.class, r6.m_2.d(document.b).a.getValue());
                } while (cast == null || castDetail.getId() != cast.getId());
                L5.l_2 user = FirebaseAuth.getInstance().f;
                if (user != null) {
                    viewModel.firestore.a("users").a(((M5.e_2) user).b.a).a("favoritecast")
                            .a(Integer.toString(castDetail.getId())).d(null)
                            .addOnCompleteListener(new FavoriteCastCompleteListener(viewModel, castDetail, 2));
                }
                return;
            }
            case 1:
                // Both write paths re-read favorites without checking task success, so the flag
                // and animation follow whatever is stored.
                com.bumptech.glide.d_2.v();
                viewModel.loadFavoriteState(castDetail);
                return;
            case 2:
                com.bumptech.glide.d_2.v();
                viewModel.loadFavoriteState(castDetail);
                return;
            default: {
                AuthHost host = (AuthHost) viewModel.c;
                e6.b_2 result = (e6.b_2) task.getResult();
                // An empty result means the cast is not a favorite. State Machine 5 plays and the
                // flag is cleared.
                if (!result.a.a.isEmpty()) {
                    e6.a_2 documents = result.a();
                    Iterator innerIterator = documents.a;
                    // isFavorite ends true only if a matching id is found. Each non-matching
                    // document resets it to false before the next one is read.
                    while (innerIterator.hasNext()) {
                        r6.q_2 document = (r6.q_2) innerIterator.next();
                        documents.b.b.a(document.a.a);
                        CastDetail castDoc = (CastDetail) n6.b_2.b(CastDetail.class, r6.m_2.d(document.b).a.getValue());
                        if (castDoc != null && castDetail.getId() == castDoc.getId()) {
                            viewModel.isFavorite = true;
                            break;
                        }
                        viewModel.isFavorite = false;
                    }
                    ActorDetailFragment fragment = (ActorDetailFragment) host;
                    CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment.binding;
                    // State Machine 4 plays for a favorite, State Machine 5 otherwise.
                    if (viewModel.isFavorite) {
                        binding.riveView.play("State Machine 4", Loop.ONESHOT, Direction.FORWARDS, true, true);
                        return;
                    }
                    binding.riveView.play("State Machine 5", Loop.ONESHOT, Direction.FORWARDS, true, true);
                    return;
                }
                ActorDetailFragment fragment = (ActorDetailFragment) host;
                CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment.binding;
                binding.riveView.play("State Machine 5", Loop.ONESHOT, Direction.FORWARDS, true, true);
                viewModel.isFavorite = false;
                return;
            }
        }
    }
}
