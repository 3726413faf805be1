package app.search;

import app.ui.binding.TextBindingBase;

import recycler.BaseViewHolder;

import android.view.View;

public final class SearchResultViewHolder extends BaseViewHolder {
    /**
     * The constructor leaves this unset; it must be assigned before the holder's views are read.
     */
    public TextBindingBase binding;

    public SearchResultViewHolder(View v) {
        super(v);
    }
}
