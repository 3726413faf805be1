package app.actions;

import app.ui.binding.MovieDetailBaseBinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Assigned by PlanAdapter.f right after construction.
	 */
	public MovieDetailBaseBinding2 binding;

	public PlanViewHolder(View view) {
		super(view);
	}
}
