package billing;

import app.movietrailer.PurchaseHandler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import com.belnebex.movietrailers.base.MyApplication;

import java.util.Collections;

/**
 * Start-up connection of the application's billing client. Once set up, it restores the plan from
 * the owned purchases (PurchaseHandler kind 4, which goes on to the subscriptions) and collects
 * the details of the plans the paywall offers into the application's pending items.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
	/** Plan products on sale. */
	public static final String SUBSCRIPTION_PRODUCT_ID = "premium_subscription";
	public static final String LIFETIME_PRODUCT_ID = "premium_lifetime";

	public final MyApplication app;

	public BillingConnectionListener(MyApplication app) {
		this.app = app;
	}

	@Override
	public void onBillingSetupFinished(BillingResult billingResult) {
		if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
			return;
		}
		BillingClient client = app.billingClient;
		client.queryPurchasesAsync(
				QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
				new PurchaseHandler(app, 4));
		// PurchaseHandler keeps the first product of each answer, so each product is asked for alone.
		queryProduct(client, SUBSCRIPTION_PRODUCT_ID, BillingClient.ProductType.SUBS);
		queryProduct(client, LIFETIME_PRODUCT_ID, BillingClient.ProductType.INAPP);
	}

	@Override
	public void onBillingServiceDisconnected() {
	}

	private void queryProduct(BillingClient client, String productId, String productType) {
		QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
				.setProductId(productId)
				.setProductType(productType)
				.build();
		client.queryProductDetailsAsync(
				QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
				new PurchaseHandler(app, 1));
	}
}
