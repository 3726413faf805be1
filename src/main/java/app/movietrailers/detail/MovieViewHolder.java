package app.movietrailers.detail;

import app.ui.binding.SingleTextBinding;

import V1.X_2;

import android.view.View;

public final class MovieViewHolder extends X_2 {

    /**
     * Not set by the constructor; whoever creates the holder assigns it.
     */
    public SingleTextBinding binding;

    public MovieViewHolder(View view) {
        super(view);

    }
}
