package app.ui.binding;

import android.view.View;

import app.rive.runtime.kotlin.RiveAnimationView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout whose only bound view is a Rive animation.
 */
public abstract class RiveAnimationBinding extends ViewDataBinding {
    public final RiveAnimationView riveView;

    public RiveAnimationBinding(View parent, RiveAnimationView riveView) {
        // Count 0 matches RiveLayoutBinding.onFieldChange, which handles no observed index.
        super(null, parent, 0);
        this.riveView = riveView;
    }
}
