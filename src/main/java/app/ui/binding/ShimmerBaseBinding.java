/*
 * Keeps the container, list and shimmer view that ShimmerListBinding takes from slots 1, 3 and 2
 * of its mapped array. No variables are bound, so these three references are all it holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the shimmer list layout. Count 0 matches ShimmerListBinding.onFieldChange, which declines every
 * notification.
 */
public abstract class ShimmerBaseBinding extends ViewDataBinding {


    public final FrameLayout container;
    public final RecyclerView listRecycler;
    public final ShimmerFrameLayout shimmerView;

    /**
     * The subclass passes slots 1, 3 and 2 in that order, so each field follows the argument
     * position, not the slot number.
     */
    public ShimmerBaseBinding(
            View root,
            FrameLayout container, RecyclerView listRecycler, ShimmerFrameLayout shimmerView   ) {
        super(null, root, 0);

        this.container = container;
        this.listRecycler = listRecycler;
        this.shimmerView = shimmerView;

    }
}
