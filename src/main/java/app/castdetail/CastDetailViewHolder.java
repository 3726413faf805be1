package app.castdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CastDetailItemBinding;

/** Row of the favourite-actor list; the adapter sets binding right after creating it. */
public final class CastDetailViewHolder extends RecyclerView.ViewHolder {
    public CastDetailItemBinding binding;

    public CastDetailViewHolder(View view) {
        super(view);
    }
}
