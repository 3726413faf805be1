/*
 * Holds one RecyclerView row view together with a public CastItemBinding field, which the
 * constructor leaves null.
 */
package app.movietrailers.detail;

import app.ui.binding.CastItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class CastViewHolder extends RecyclerView.ViewHolder {
    public CastItemBinding binding;

    public CastViewHolder(View view) {
        super(view);
    }
}
