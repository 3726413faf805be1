/*
 * Sets RecyclerView item offsets along the list's axis: half of spacing on each side of an item,
 * and edgePadding before the first and after the last item.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a list, and edgePadding before the first and after the last one.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int edgePadding;

    public SpacingItemDecoration() {
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int last = state.getItemCount() - 1;
        // Neighbouring halves add up, so spacing 10 gives a gap of 5 + 5 = 10, while an odd 7
        // gives 3 + 3 = 6. A lone item is both first and last, so it gets edgePadding on both
        // sides.
        int before = position == 0 ? edgePadding : spacing / 2;
        int after = position == last ? edgePadding : spacing / 2;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Only a horizontal LinearLayoutManager gets left and right offsets; any other layout
        // manager gets top and bottom offsets.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
