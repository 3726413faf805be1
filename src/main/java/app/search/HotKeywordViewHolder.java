/*
 * Wraps one RecyclerView row; its public text binding stays null until a caller sets it.
 */
package app.search;

import app.ui.binding.TextBindingBase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HotKeywordViewHolder extends RecyclerView.ViewHolder {

    public TextBindingBase binding;

    public HotKeywordViewHolder(View v) {
        super(v);
    }
}
