// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.nativead.NativeAd: a blank native ad
// (empty headline, no other assets, media without video). AdLoader hands these out.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/**
 * Every asset is fixed here, unlike a served ad: an empty headline, null text, icon and rating,
 * and media that never has video.
 */
public abstract class NativeAd {
    private final MediaContent mediaContent = new MediaContent() {
        private final VideoController controller = new VideoController();

        @Override
        public boolean hasVideoContent() {
            return false;
        }

        @Override
        public VideoController getVideoController() {
            return controller;
        }
    };

    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
