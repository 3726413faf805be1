package app.actions;

import E2.o_2;

import java.io.Serializable;

/**
 * One selectable plan. offerId and period stay null for one-time products.
 */
public final class SubscriptionItem implements Serializable {
	public o_2 product;
	public String productId;
	public String offerId;
	public String period;
	public String price;
}
