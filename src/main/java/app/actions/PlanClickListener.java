/*
 * Handles a row tap for two list adapters, chosen by id: 0 means PlanAdapter and any other value
 * means LanguageAdapter. It stores the tapped position as the adapter's selection, passes the item
 * on and redraws the whole list so the old highlight clears.
 */
package app.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import language.Language;
import language.LanguageAdapter;

public final class PlanClickListener implements View.OnClickListener {
	public final int id;
	public final RecyclerView.Adapter owner;
	public final Object subObj;
	public final int variant;

	/**
	 * posIndex is stored as variant and id picks the branch, so the argument order matters.
	 */
	public PlanClickListener(RecyclerView.Adapter owner, int posIndex, Object subObj, int id) {
		this.owner = owner;
		this.subObj = subObj;
		this.variant = posIndex;
		this.id = id;
	}

	@Override
	public final void onClick(View v) {
		switch (id) {
			case 0: {
				PlanAdapter adapter = (PlanAdapter) owner;
				SubscriptionItem item = (SubscriptionItem) subObj;
				int pos = variant;
				adapter.selectedIndex = pos;
				BillingFragment screen = adapter.listener.screen;
				screen.selectedItem = item;
				// A full redraw is needed because both the previously selected row and the new one
				// change look.
				adapter.notifyDataSetChanged();
			} break;
			default: {
				LanguageAdapter adapter = (LanguageAdapter) owner;
				Language langObj = (Language) subObj;
				adapter.selectedIndex = variant;
				// The language goes to the adapter's callback before the list redraws.
				adapter.getCallback().invoke(langObj);
				adapter.notifyDataSetChanged();
			} break;
		}
	}
}
