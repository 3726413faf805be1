/*
 * Base for bindings that expose a single RecyclerView, supplied by the subclass, as recyclerView,
 * and that reserve no observable registration slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public ListBaseBinding(View view, RecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
    }

}
