package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two containers and a poster image, stored as passed with no null checks.
 */
public abstract class CardBaseBinding extends ViewDataBinding {

    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final ImageView posterImage;

    public CardBaseBinding(View view, FrameLayout left, FrameLayout right, ImageView poster) {
        super(null, view, 0);
        this.leftContainer = left;
        this.rightContainer = right;
        this.posterImage = poster;
    }
}
