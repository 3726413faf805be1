/*
 * Keeps the two frames ActivityFavoriteActorBindingImpl passes from mapped slots 1 and 2, stored
 * without null checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the favourite-actor screen's fragment frame and its banner frame.
 */
public abstract class ActivityFavoriteActorBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;
    public final FrameLayout adContainerView;

    public ActivityFavoriteActorBinding(View root, FrameLayout flHeader, FrameLayout adContainerView) {
        super(null, root, 0);
        // flHeader, slot 1, is stored as frameLayout.
        this.frameLayout = flHeader;
        this.adContainerView = adContainerView;
    }

}
