package app.actions;

import android.content.Context;

import app.loader.BaseViewModel;

import app.movietrailer.AuthHost;

/**
 * View model for the paywall. It holds nothing of its own, so initialize is empty.
 */
public final class BillingViewModel extends BaseViewModel {
	public BillingViewModel(Context context, AuthHost host) {
		super(context, host);
	}

	@Override
	public final void initialize() {

	}
}
