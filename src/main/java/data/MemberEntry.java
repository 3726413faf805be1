package data;

/**
 * The record PurchaseHandler writes to the realtime database under "premium_member/<date>" and
 * "coffee_member/<date>".
 */
public final class MemberEntry {
	public final int kind;

	public MemberEntry(int kind) {
		this.kind = kind;
	}
}
