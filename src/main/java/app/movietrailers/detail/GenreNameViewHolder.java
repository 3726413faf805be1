/*
 * RecyclerView view holder for one item view; the constructor leaves its public binding field
 * null.
 */
package app.movietrailers.detail;

import app.ui.binding.SingleTextBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class GenreNameViewHolder extends RecyclerView.ViewHolder {

    public SingleTextBinding binding;

    public GenreNameViewHolder(View view) {
        super(view);

    }
}
