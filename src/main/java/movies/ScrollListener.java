package movies;

import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchFragment;
import app.search.SearchPresenter;

/**
 * kind 0 pages a genre list and 2 pages search results. The target's type must match kind.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 0:
                // canScrollVertically(1) being false means the bottom is reached,
                // so the next page loads once scrolling stops there.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    MovieListFragment movieListFragment = (MovieListFragment) this.target;
                    ((GenrePresenter) movieListFragment.viewModel).loadPage(movieListFragment.genreId);
                    return;
                }
                return;
            case 2:
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    ((SearchPresenter) ((SearchFragment) this.target).viewModel).loadNextPage();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
