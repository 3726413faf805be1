package app.genre;

import app.recycler.BaseViewHolder;
import app.ui.binding.MovieCardBindingBase;

import android.view.View;

public final class MovieViewHolder extends BaseViewHolder {
    /**
     * MovieListAdapter sets this right after constructing the holder.
     */
    public MovieCardBindingBase binding;

    public MovieViewHolder(View itemView) {
        super(itemView);
    }
}
