/*
 * One plan row: the store product, its id, offer token, billing period and formatted price. Period
 * and offer stay null for one-time products.
 */
package app.actions;

import com.android.billingclient.api.ProductDetails;

import java.io.Serializable;

public final class SubscriptionItem implements Serializable {
	public ProductDetails product;

	public String productId;
	public String offerId;
	public String period;
	public String price;
}
