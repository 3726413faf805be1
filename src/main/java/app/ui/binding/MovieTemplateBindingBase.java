/*
 * Declares nine views, set once by the constructor, and a mutable Movie. It leaves
 * bindMovie(Movie) abstract, so each subclass decides how a movie reaches these views.
 * ViewDataBinding receives a null component and zero observed local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.belnebex.movietrailers.data.models.Movie;

public abstract class MovieTemplateBindingBase extends androidx.databinding.ViewDataBinding {

    public final TemplateView templateView;

    public final CardView cardView;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final RelativeLayout relativeLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView titleView;

    /**
     * This class never assigns it, so it stays null until a subclass or caller sets it.
     */
    public Movie movie;

    public final TextView subtitleView;

    /**
     * tvTitle becomes titleView and tvDet becomes subtitleView. The two TextView parameters sit at
     * the end, side by side, so swapped arguments still compile.
     */
    public MovieTemplateBindingBase(View root, TemplateView templateView, CardView cardView, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, ShimmerFrameLayout shimmerLayout, TextView tvTitle, TextView tvDet) {
        super(null, root, 0);
        this.templateView = templateView;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.shimmerLayout = shimmerLayout;
        this.titleView = tvTitle;
        this.subtitleView = tvDet;
    }

    /**
     * Nothing in this class calls it, so when a movie gets written is up to the subclass or
     * caller.
     */
    public abstract void bindMovie(Movie movie);
}
