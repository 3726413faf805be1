// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.MediaContent (native ad media; the stand-in has no video).
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
