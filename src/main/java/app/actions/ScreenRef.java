/*
 * Wraps a BillingFragment so PlanClickListener can reach the screen and set its selected plan.
 */
package app.actions;

public final class ScreenRef {
	public final BillingFragment screen;

	public ScreenRef(BillingFragment screen) {
		this.screen = screen;
	}
}
