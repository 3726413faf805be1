// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.MobileAds (play-services-ads is not served here).
// Ads here are blank: every load succeeds with an empty ad and the app's callbacks run in their real order, posted on
// the main looper. TEST SWITCH: MobileAds.setTestLoadFailure(true) makes every ad load (banner, interstitial,
// rewarded, app-open, native) fail with LoadAdError code 3 "No fill."; setTestLoadFailure(false) restores success.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static volatile boolean testLoadFailure;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) return;
        final InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** Stand-in only: when true, every ad load fails with "No fill.". */
    public static void setTestLoadFailure(boolean fail) {
        testLoadFailure = fail;
    }

    /** Stand-in only: the switch set by setTestLoadFailure. */
    public static boolean isTestLoadFailure() {
        return testLoadFailure;
    }
}
