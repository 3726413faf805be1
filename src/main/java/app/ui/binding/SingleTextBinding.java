package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for binding implementations that only have a simple title view.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
  public final TextView titleView;

  public SingleTextBinding(View _root, TextView titleView) {
    // Passes no binding component and zero local fields. titleView comes from the subclass lookup.
    super(null, _root, 0);
    this.titleView = titleView;
  }
}
