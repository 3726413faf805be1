package listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;

import com.belnebex.movietrailers.base.MyApplication;

/**
 * Connection listener used when the paywall's buy button finds the billing client not ready (kind
 * 5, the only kind the app creates): once connected, the held purchase flow is launched.
 */
public final class PurchaseListener implements BillingClientStateListener {
	public final int kind;
	public final MyApplication app;
	public final BillingFlowParams params;

	public PurchaseListener(int kind, MyApplication app, BillingFlowParams params) {
		this.kind = kind;
		this.app = app;
		this.params = params;
	}

	@Override
	public void onBillingSetupFinished(BillingResult billingResult) {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			app.launchPurchaseFlow(params);
		}
	}

	@Override
	public void onBillingServiceDisconnected() {
	}
}
