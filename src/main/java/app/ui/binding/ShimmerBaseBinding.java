package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import g0.l_2;

/**
 * Views of the shimmer list layout. Count 0 matches ShimmerListBinding.f, which declines every
 * notification.
 */
public abstract class ShimmerBaseBinding extends l_2 {


    public final FrameLayout container;
    public final RecyclerView listRecycler;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerBaseBinding(
            View root,
            FrameLayout container, RecyclerView listRecycler, ShimmerFrameLayout shimmerView   ) {
        super(null, root, 0);

        this.container = container;
        this.listRecycler = listRecycler;
        this.shimmerView = shimmerView;

    }
}
