/*
 * Holds one movie card; MovieListAdapter assigns binding right after creating it, before any bind.
 */
package app.genre;

import app.ui.binding.MovieCardBindingBase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MovieViewHolder extends RecyclerView.ViewHolder {

    public MovieCardBindingBase binding;

    public MovieViewHolder(View itemView) {
        super(itemView);
    }
}
