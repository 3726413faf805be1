/*
 * Shows the signed-in user's favourite actors in a vertical list. setupViews creates the view
 * model once, binds it, wires the back button and the layout manager, then asks for the
 * favourites. FavoriteActorViewModel calls showFavorites with the list it read.
 */
package favoriteactors;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.data.models.CastDetail;

import java.util.ArrayList;

import common.ContentAdapter;
import app.dialogs.SwitchClickListener;
import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;
import app.ui.binding.FragmentFavoriteActorBinding;

/**
 * The signed-in user's favourite actors. A row opens the actor screen (MultiClickListener 3, which
 * reads this fragment as the adapter's host); the image button goes back (SwitchClickListener 3).
 */
public final class FavoriteActorFragment extends BaseFragment<FragmentFavoriteActorBinding, FavoriteActorViewModel> implements AuthHost {
    public ContentAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_favorite_actor;
    }

    @Override
    public final void setupViews() {
        if (viewModel == null) {
            viewModel = new FavoriteActorViewModel(hostActivity, this);
        }
        // Bound before loadFavorites runs, so the layout sees progress change to true.
        binding.viewModel = viewModel;
        binding.imageView.setOnClickListener(new SwitchClickListener(this, 3));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        viewModel.loadFavorites();
    }

    public final void showFavorites(ArrayList<CastDetail> favorites) {
        // A new kind-3 adapter is built on each load, so a reload replaces the rows instead of
        // adding to them.
        adapter = new ContentAdapter(3);
        adapter.setFavoriteActors(favorites);
        adapter.host = this;
        binding.recyclerView.setAdapter(adapter);
    }
}
