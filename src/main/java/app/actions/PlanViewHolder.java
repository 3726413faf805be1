/*
 * Holds a plan row's view together with its data binding, so PlanAdapter can set the row's texts
 * and backgrounds directly.
 */
package app.actions;

import app.ui.binding.ItemProductPaymentBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Assigned by PlanAdapter.onCreateViewHolder right after construction.
	 */
	public ItemProductPaymentBinding binding;

	public PlanViewHolder(View view) {
		super(view);
	}
}
