/*
 * Base for bindings that expose one FrameLayout, supplied by the subclass constructor, as the
 * final container field, with no observable registration slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    public FrameBaseBinding(View view, FrameLayout container) {
        super(null, view, 0);
        this.container = container;
    }
}
