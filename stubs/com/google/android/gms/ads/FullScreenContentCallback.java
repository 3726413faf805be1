// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.FullScreenContentCallback (interstitial, app-open, rewarded events).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
