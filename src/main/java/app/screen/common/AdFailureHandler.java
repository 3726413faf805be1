package app.screen.common;

import app.ui.binding.CastDetailBaseBinding;

import app.genre.GenreBlockViewHolder;

/**
 * Native-ad load failure handler. kind 0 means owner is an ActorDetailFragment; any other kind
 * means a GenreBlockViewHolder.
 */
public final class AdFailureHandler extends A3.c_2 {
    public final int kind;
    public final Object owner;

    public AdFailureHandler(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(A3.m_2 error) {
        int which = kind;
        Object ownerRef = owner;
        if (which != 0) {
            GenreBlockViewHolder holder = (GenreBlockViewHolder) ownerRef;
            // 8 is View.GONE, so the empty ad slot takes no layout space.
            holder.binding.adContainer.setVisibility(8);
            return;
        }
        ActorDetailFragment fragment = (ActorDetailFragment) ownerRef;
        CastDetailBaseBinding binding = (CastDetailBaseBinding) fragment.binding;
        binding.loadingContainer.setVisibility(8);
    }
}
