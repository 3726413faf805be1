package app.movietrailers.detail;

import app.ui.binding.CastItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * The constructor leaves binding unset, so it stays null until a caller assigns it.
 */
public final class MovieDetailViewHolder extends RecyclerView.ViewHolder {
    public CastItemBinding binding;

    public MovieDetailViewHolder(View view) {
        super(view);
    }
}
