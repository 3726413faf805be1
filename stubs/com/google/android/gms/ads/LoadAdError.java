// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError (the stand-in only reports code 3, "No fill.").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
