/*
 * Feeds actor-screen Rx results into the ActorDetailFragment held as presenter.host. The first
 * movie page becomes a new MovieListAdapter on castRecycler, later pages are appended to that
 * adapter, and a CastDetail is bound and its biography is shown either plainly or folded. Each
 * success branch and onError call LoadingDialogs.hideLoading, which balances the showLoading done
 * before each request.
 */
package app.screen.common;

import app.ui.binding.CastDetailBaseBinding;

import app.ui.decoration.SpacingItemDecoration;
import app.dialogs.LoadingDialogs;

import app.genre.MovieListAdapter;
import app.loader.BaseViewModel;

import android.util.TypedValue;
import android.widget.TextView;

import com.belnebex.movietrailers.data.models.CastDetail;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import java.util.ArrayList;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/**
 * Rx result callback for the actor screen. kind 0 handles the first movie page, 1 handles later
 * pages, and any other value handles a CastDetail. presenter.host must be an ActorDetailFragment.
 */
public final class CastDataCallback extends DisposableSingleObserver<Object> {
    public final int kind;
    public final CastViewModel presenter;

    public CastDataCallback(CastViewModel presenter, int kind) {
        super();
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object data) {
        int which = kind;
        switch (which) {
            case 0: {
                MovieDiscoverResponse response = (MovieDiscoverResponse) data;
                LoadingDialogs.hideLoading();
                // A null or empty first page returns early, so no adapter is built and
                // castRecycler keeps whatever it had.
                if (response == null || response.getResults().isEmpty()) {
                    return;
                }
                ActorDetailFragment fragment = (ActorDetailFragment) presenter.host;
                // With more pages left, the four-argument constructor also gets a second
                // MoviePageListener, which implements onLoadMore, plus -1; on the last page only a
                // click listener is passed. For example, page 1 of 3 takes the first form and page
                // 1 of 1 the second.
                if (response.getPage() < response.getTotal_pages()) {
                    ArrayList movies = response.getResults();
                    MovieListAdapter adapter = new MovieListAdapter(movies, new MoviePageListener(fragment), new MoviePageListener(fragment), -1);
                    fragment.movieAdapter = adapter;
                } else {
                    ArrayList movies = response.getResults();
                    MovieListAdapter adapter = new MovieListAdapter(movies, new MoviePageListener(fragment));
                    fragment.movieAdapter = adapter;
                }
                CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment.binding;
                // Adds the spacing decoration only once, so repeated first-page loads don't stack
                // gaps. For example, 8dp at density 2.0 gives 16px.
                if (binding.castRecycler.getItemDecorationCount() == 0) {
                    int spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, fragment.hostActivity.getResources().getDisplayMetrics());
                    SpacingItemDecoration spacing = new SpacingItemDecoration(spacingPx);
                    binding.castRecycler.addItemDecoration(spacing);
                }
                binding.castRecycler.setAdapter(fragment.movieAdapter);
                return;
            }
            case 1: {
                MovieDiscoverResponse response = (MovieDiscoverResponse) data;
                LoadingDialogs.hideLoading();
                ActorDetailFragment fragment = (ActorDetailFragment) presenter.host;
                // Relies on movieAdapter set by an earlier kind 0 result, and passes the total
                // page count along with the new movies.
                fragment.movieAdapter.appendMovies(response.getTotal_pages(), response.getResults());
                return;
            }
            default: {
                CastDetail castDetail = (CastDetail) data;
                BaseViewModel base = presenter;
                ActorDetailFragment fragment = (ActorDetailFragment) base.host;
                fragment.bindCastDetail(castDetail);
                String bio = castDetail.getBiography();
                // A null or empty biography leaves the text view untouched. Biographies over 150
                // characters get the fold toggle and shorter ones are set plainly, which keeps
                // showExpandableText's substring(0, 150) in range.
                if (bio != null && !bio.isEmpty()) {
                    ActorDetailFragment fragment2 = (ActorDetailFragment) base.host;
                    String biography = castDetail.getBiography();
                    int bioLength = biography.length();
                    if (bioLength > 150) {
                        CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment2.binding;
                        TextView textView = binding.biographyText;
                        fragment2.showExpandableText(textView, biography);
                    } else {
                        CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment2.binding;
                        binding.biographyText.setText(biography);
                    }
                }
                LoadingDialogs.hideLoading();
                return;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        int which = kind;
        switch (which) {
            case 0:
                LoadingDialogs.hideLoading();
                return;
            case 1:
                LoadingDialogs.hideLoading();
                return;
            default:
                LoadingDialogs.hideLoading();
                return;
        }
    }
}
