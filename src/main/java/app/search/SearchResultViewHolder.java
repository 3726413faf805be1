package app.search;

import app.ui.binding.TextBindingBase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor leaves this unset; it must be assigned before the holder's views are read.
     */
    public TextBindingBase binding;

    public SearchResultViewHolder(View v) {
        super(v);
    }
}
