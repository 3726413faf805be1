package app.listeners;

import app.genre.GenreBlockViewHolder;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ad of a genre ad row (kind 18): the loaded ad goes into the row's template and the loading
 * shimmer stops. AdFailureHandler kind 1 hides the row's ad frame when the load fails instead.
 */
public final class GenreNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final GenreBlockViewHolder holder;
    public final int kind;

    public GenreNativeAdListener(GenreBlockViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        holder.binding.templateView.setNativeAd(nativeAd);
        holder.binding.shimmerLayout.stopShimmer();
        holder.binding.shimmerLayout.setVisibility(View.GONE);
    }
}
