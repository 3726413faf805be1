package app.screen.common;

import app.ui.binding.CastDetailBaseBinding;

import decoration.SpacingItemDecoration;

import app.genre.MovieListAdapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.belnebex.movietrailers.data.models.CastDetail;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import java.util.List;

/**
 * Rx result callback for the actor screen. kind 0 handles the first movie page, 1 handles later
 * pages, and any other value handles a CastDetail. presenter.c must be an ActorDetailFragment.
 */
public final class CastDataCallback extends w4.e_2 {
    public final int kind;
    public final CastViewModel presenter;

    public CastDataCallback(CastViewModel presenter, int kind) {
        super();
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void A(Object data) {
        int which = kind;
        switch (which) {
            case 0: {
                MovieDiscoverResponse response = (MovieDiscoverResponse) data;
                com.bumptech.glide.d_2.v();
                // A missing or empty first page leaves the list without an adapter.
                if (response == null || response.getResults().isEmpty()) {
                    return;
                }
                ActorDetailFragment fragment = (ActorDetailFragment) presenter.c;
                // When more pages remain, the listener is also passed as the second listener
                // argument. On the last page, only the click listener is given.
                if (response.getPage() < response.getTotal_pages()) {
                    List movies = response.getResults();
                    MovieListAdapter adapter = new MovieListAdapter(movies, new MoviePageListener(fragment), new MoviePageListener(fragment), -1);
                    fragment.movieAdapter = adapter;
                } else {
                    List movies = response.getResults();
                    MovieListAdapter adapter = new MovieListAdapter(movies, new MoviePageListener(fragment));
                    fragment.movieAdapter = adapter;
                }
                CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment.binding;
                // Adds the spacing decoration only once, so repeated first-page loads don't stack
                // gaps. Unit 1 is dip; for example, 8dp at density 2.0 gives 16px.
                if (binding.castRecycler.getItemDecorationCount() == 0) {
                    int spacingPx = (int) TypedValue.applyDimension(1, 8.0f, fragment.activity.getResources().getDisplayMetrics());
                    SpacingItemDecoration spacing = new SpacingItemDecoration(spacingPx);
                    binding.castRecycler.i(spacing);
                }
                binding.castRecycler.setAdapter(fragment.movieAdapter);
                return;
            }
            case 1: {
                MovieDiscoverResponse response = (MovieDiscoverResponse) data;
                com.bumptech.glide.d_2.v();
                ActorDetailFragment fragment = (ActorDetailFragment) presenter.c;
                // Requires movieAdapter to be set already by the kind 0 callback.
                fragment.movieAdapter.appendMovies(response.getTotal_pages(), response.getResults());
                return;
            }
            default: {
                CastDetail castDetail = (CastDetail) data;
                Q2.b_2 base = presenter;
                ActorDetailFragment fragment = (ActorDetailFragment) base.c;
                fragment.bindCastDetail(castDetail);
                String bio = castDetail.biography;
                if (bio != null && !bio.isEmpty()) {
                    ActorDetailFragment fragment2 = (ActorDetailFragment) base.c;
                    String biography = castDetail.biography;
                    int bioLength = biography.length();
                    // Only bios longer than 150 characters get the toggle, which keeps
                    // showExpandableText's substring(0, 150) in range.
                    if (bioLength > 150) {
                        CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment2.binding;
                        TextView textView = binding.biographyText;
                        fragment2.showExpandableText(textView, biography);
                    } else {
                        CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment2.binding;
                        binding.biographyText.setText(biography);
                    }
                }
                com.bumptech.glide.d_2.v();
                return;
            }
        }
    }

    @Override
    public void z() {
        int which = kind;
        switch (which) {
            case 0:
                com.bumptech.glide.d_2.v();
                return;
            case 1:
                com.bumptech.glide.d_2.v();
                return;
            default:
                com.bumptech.glide.d_2.v();
                return;
        }
    }
}
