package app.actions;

import android.content.Context;

import app.loader.BaseViewModel;

import app.movietrailer.AuthHost;

/**
 * View model for the trailer screen. It holds nothing of its own, so release is empty.
 */
public final class BillingReceiver extends BaseViewModel {
	public BillingReceiver(Context context, AuthHost appCompatActivity) {
		super(context, appCompatActivity);
	}

	@Override
	public final void initialize() {

	}
}
