/*
 * Holds the search layout's views as final fields: input box, container frame, progress bar,
 * empty-state container, result and suggestion lists and shimmer layout, all supplied by the
 * subclass constructor after it maps the layout. It also carries the presenter whose loading state
 * the subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final RelativeLayout emptyContainer;
    public final RecyclerView resultsList;
    public final RecyclerView suggestionsList;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextInputEditText searchInput;
    /**
     * Read once at the start of each SearchBinding.executeBindings(); when it is null, the progress bar is set
     * to GONE.
     */
    public SearchPresenter presenter;

    public SearchBaseBinding(View view, TextInputEditText searchInput,
                             FrameLayout container,
                             ProgressBar progressBar, RelativeLayout emptyContainer,
                             RecyclerView resultsList,RecyclerView suggestionsList,
                             ShimmerFrameLayout shimmerLayout) {

        // The 1 gives this binding one observable registration slot, index 0, which SearchBinding
        // uses for the presenter's loading state.
        super(null, view, 1);
        this.searchInput = searchInput;
        this.container = container;
        this.progressBar = progressBar;
        this.emptyContainer = emptyContainer;
        this.resultsList = resultsList;
        this.suggestionsList = suggestionsList;
        this.shimmerLayout = shimmerLayout;

    }
}
