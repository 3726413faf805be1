// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (an empty request; nothing is sent anywhere).
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
