// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.AdError (the app reads nothing from it).
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message, String domain) {
    }
}
