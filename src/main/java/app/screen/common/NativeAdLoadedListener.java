package app.screen.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.CastDetailBaseBinding;

import com.belnebex.movietrailers.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Native ad of the actor screen (kind 0): the loaded ad replaces the shimmer in the ad frame
 * (loadingContainer). AdFailureHandler kind 0 hides the frame when the load fails instead.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final ActorDetailFragment fragment;
    public final Context context;

    public NativeAdLoadedListener(int kind, ActorDetailFragment fragment, Context context) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment.binding;
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_actor, binding.loadingContainer, false);
        ActorDetailFragment.populateNativeAd(nativeAd, adView);
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
        binding.loadingContainer.addView(adView);
    }
}
