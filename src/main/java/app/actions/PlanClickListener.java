package app.actions;

import V1.y_2;

import android.view.View;

import callbacks.ActivityCallback;

import com.belnebex.movietrailers.screen.languagepick.ChooseLanguageActivity;

import languages.LanguageAdapter;
import languages.LanguageItem;

/**
 * id 0 handles plan rows. Any other id handles language rows, and variant is the tapped position.
 */
public final class PlanClickListener implements View.OnClickListener {
	public final int id;
	public final y_2 owner;
	public final Object subObj;
	public final int variant;

	public PlanClickListener(y_2 owner, int posIndex, Object subObj, int id) {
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
				// Updates both the highlight and the screen's chosen item, so the action uses the
				// tapped plan.
				adapter.selectedIndex = pos;
				TrailerFragment screen = adapter.listener.screen;
				screen.selectedItem = item;
				adapter.a.b();
			} break;
			default: {
				LanguageAdapter adapter = (LanguageAdapter) owner;
				LanguageItem langObj = (LanguageItem) subObj;
				// The activity's selectedLanguage becomes the tapped item.
				adapter.selectedIndex = variant;
				ActivityCallback listener = adapter.listener;
				(((ChooseLanguageActivity) listener.target).selectedLanguage) = langObj;
				adapter.a.b();
			} break;
		}
	}
}
