/*
 * Base binding for layouts with no bound variables that holds a frame, a list, a row layout and a
 * text view. The 0 passed to the super constructor reserves no observable slots, and
 * AdRiveShimmerBindingImpl fills the four fields from its mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameRecyclerTextBinding extends ViewDataBinding {

	public final FrameLayout frameLayout;

	public final RecyclerView recyclerView;

	public final RelativeLayout searchRow;

	public final TextView textView;

	public FrameRecyclerTextBinding (View _root, FrameLayout frameLayout, RecyclerView recyclerView, RelativeLayout searchRow, TextView textView) {
		super(null, _root, 0);
		this.frameLayout = frameLayout;
		this.recyclerView = recyclerView;
		this.searchRow = searchRow;
		this.textView = textView;
	}
}
