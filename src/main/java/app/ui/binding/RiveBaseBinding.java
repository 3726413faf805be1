package app.ui.binding;

import android.view.View;

import app.rive.runtime.kotlin.RiveAnimationView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout holding a Rive animation view.
 */
public abstract class RiveBaseBinding extends ViewDataBinding {
    public final RiveAnimationView riveView;

    public RiveBaseBinding(View _rootView, RiveAnimationView riveView) {
        // Passes no binding component and zero local fields. riveView is supplied by the subclass.
        super(null, _rootView, 0);
        this.riveView = riveView;
    }
}
