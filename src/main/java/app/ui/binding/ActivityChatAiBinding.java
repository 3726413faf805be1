package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the ad container, the back button and its layout, stored as passed with no null checks.
 */
public abstract class ActivityChatAiBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final FrameLayout backButtonLayout;
    public final ImageView backButton;

    public ActivityChatAiBinding(View view, FrameLayout adContainer, FrameLayout backButtonLayout, ImageView backButton) {
        super(null, view, 0);
        this.adContainer = adContainer;
        this.backButtonLayout = backButtonLayout;
        this.backButton = backButton;
    }
}
