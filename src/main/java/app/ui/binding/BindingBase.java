package app.ui.binding;

import android.view.View;

import base.BoundLayout;

public abstract class BindingBase extends BoundLayout {
  /**
   * Passes its arguments through unchanged and adds no views or fields.
   */
  public BindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
