/*
 * Decides whether a stored purchase needs refreshing. A record is due when it has no token or
 * expires within one hour of now.
 */
package billing;

import android.text.TextUtils;

import records.PurchaseRecord;

import time.ClockSource;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class PurchaseExpiryCheck {
	public static PurchaseExpiryCheck instance;

	public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);

	/**
	 * Matches exactly 39 characters: an A followed by 38 letters, digits, underscores or hyphens.
	 */
	public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
	public final ClockSource clock;

	public PurchaseExpiryCheck(ClockSource clock) {
		this.clock = clock;
	}

	// True when there is no token or it expires within the buffer.
	public final boolean needsRefresh(PurchaseRecord record) {
		if (!TextUtils.isEmpty(record.token)) {
			// Example: a purchase at 1,000 s with a duration of 3,500 s expires at 4,500. With now
			// at 1,000 s it is due, since 4,500 is below 1,000 + 3,600.
			long expiryTime = record.purchaseTimeSeconds + record.durationSeconds;
			if (expiryTime >= TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + EXPIRY_SECONDS) {
				return false;
			}
		}
		return true;
	}
}
