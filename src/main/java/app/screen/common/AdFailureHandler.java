/*
 * Hides an ad placeholder when a native ad fails to load. Kind 0 treats owner as an
 * ActorDetailFragment and hides its loadingContainer; any other kind treats owner as a
 * GenreBlockViewHolder and hides its frameLayout.
 */
package app.screen.common;

import android.view.View;

import app.ui.binding.CastDetailBaseBinding;

import app.genre.GenreBlockViewHolder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureHandler extends AdListener {
    /**
     * Decides how owner is cast, so a kind that does not match owner's type throws
     * ClassCastException on failure.
     */
    public final int kind;
    public final Object owner;

    public AdFailureHandler(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        int which = kind;
        Object ownerRef = owner;
        if (which != 0) {
            GenreBlockViewHolder holder = (GenreBlockViewHolder) ownerRef;
            // The empty ad slot takes no layout space.
            holder.binding.frameLayout.setVisibility(View.GONE);
            return;
        }
        ActorDetailFragment fragment = (ActorDetailFragment) ownerRef;
        CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment.binding;
        binding.loadingContainer.setVisibility(View.GONE);
    }
}
