package app.actions;

import app.ui.binding.MovieDetailBaseBinding2;

import V1.X_2;

import android.view.View;

public final class PlanViewHolder extends X_2 {
	/**
	 * Assigned by PlanAdapter.f right after construction.
	 */
	public MovieDetailBaseBinding2 binding;

	public PlanViewHolder(View view) {
		super(view);
	}
}
