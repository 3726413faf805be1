/*
 * Holds seven views of a content screen as final fields, assigned once in the constructor.
 * Subclasses such as ItemGenreBinding supply them from their mapped slots in parameter order.
 * ViewDataBinding gets a null component and zero observed local fields, so this class observes
 * nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class ContentBindingBase extends androidx.databinding.ViewDataBinding {

    public final TemplateView templateView;

    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout;

    /**
     * The parameter order is not the field declaration order. rv, rlShimmerContainer,
     * shimmerLayout and tvTitle fill fields declared after the constructor, which Java allows for
     * final fields.
     */
    public ContentBindingBase(View root, TemplateView templateView, FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView rv, RelativeLayout rlShimmerContainer, ShimmerFrameLayout shimmerLayout, TextView tvTitle) {
        super(null, root, 0);
        this.templateView = templateView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = rv;
        this.relativeLayout = rlShimmerContainer;
        this.shimmerLayout = shimmerLayout;
        this.titleView = tvTitle;
    }

    public final RecyclerView recyclerView;

    public final RelativeLayout relativeLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView titleView;

}
