/*
 * Base binding for layouts with no bound variables that holds a single RecyclerView and reserves
 * no observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	public RecyclerBinding (View _root, RecyclerView recyclerView) {
		super(null, _root, 0);
		this.recyclerView = recyclerView;
	}
}
