/*
 * Exposes five views of the billing layout to screen code; FragmentBillingBindingImpl fills them
 * from its mapped slots, leaving the scroll-view root and the other mapped views unstored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the billing layout. Count 0 matches FragmentBillingBindingImpl.onFieldChange, which accepts no notifications.
 */
public abstract class FragmentBillingBinding extends ViewDataBinding {


    public final AppCompatButton actionButton;
    public final PlayerView playerView;
    public final ImageView closeButton;
    public final RecyclerView planRecycler;
    public final RelativeLayout playerContainer;

    /**
     * The Impl passes slots 20, 3, 4, 19 and 17 in this argument order, so argument position, not
     * slot number, decides which field each view lands in.
     */
    public FragmentBillingBinding(
            View root,
            AppCompatButton actionButton,
            PlayerView playerView,
            ImageView closeButton,
            RecyclerView planRecycler,
            RelativeLayout playerContainer    ) {
        super(null, root, 0);

        this.actionButton = actionButton;
        this.playerView = playerView;
        this.closeButton = closeButton;
        this.planRecycler = planRecycler;
        this.playerContainer = playerContainer;

    }
}
