/*
 * Forwards its three arguments unchanged to ViewDataBinding and adds no views or state.
 */
package app.ui.binding;

import android.view.View;

public abstract class GenericBindingBase extends androidx.databinding.ViewDataBinding {

    public GenericBindingBase(Object comp, View root, int bindingIndex) {
        super(comp, root, bindingIndex);
    }
}
