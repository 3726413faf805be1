package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import g0.l_2;

public abstract class RecyclerBinding extends l_2 {

	public final RecyclerView recyclerView;

	public RecyclerBinding (View _root, RecyclerView recyclerView) {
		// The 0 matches the Impl's f, which handles no ids.
		super(null, _root, 0);
		this.recyclerView = recyclerView;
	}
}
