/*
 * Holds the views and the two bound variables of the cast detail screen. CastDetailFragmentBinding
 * maps the views from the layout, passes them up through the constructor, and reads viewModel and
 * castDetail in each binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rive.runtime.kotlin.RiveAnimationView;

import app.screen.common.CastViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belnebex.movietrailers.data.models.CastDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CastDetailBaseBinding extends ViewDataBinding {
    /**
     * Read at each pass of CastDetailFragmentBinding.executeBindings. Only its isLoading field is
     * observed, so assigning a new reference here does not by itself schedule a pass.
     */
    public CastViewModel viewModel;
    /**
     * Not observed. Its profile path, name, birthday and place of birth are read only when a pass
     * runs with bit 0x4 or 0x8 set.
     */
    public CastDetail castDetail;

    public final FrameLayout loadingContainer;
    public final FrameLayout contentContainer;
    public final FrameLayout headerContainer;
    public final CircleImageView profileImage;
    public final RiveAnimationView riveView;
    public final RecyclerView castRecycler;
    public final ShimmerFrameLayout shimmerView;
    public final TextView biographyText;
    public final TextView birthdayText;
    public final TextView placeOfBirthText;
    public final TextView nameText;

    /**
     * Several views share a type, so the argument order alone decides which field each view lands
     * in. Swapping two arguments of the same type still compiles but binds the wrong view.
     */
    public CastDetailBaseBinding(View parent, FrameLayout loadingContainer, FrameLayout contentContainer, FrameLayout headerContainer, CircleImageView profileImage, RiveAnimationView riveView, RecyclerView castRecycler, ShimmerFrameLayout shimmerView, TextView biographyText, TextView birthdayText, TextView placeOfBirthText, TextView nameText) {
        // Count 1 matches the single observed index, 0, handled by CastDetailFragmentBinding.onFieldChange.
        super(null, parent, 1);
        this.loadingContainer = loadingContainer;
        this.contentContainer = contentContainer;
        this.headerContainer = headerContainer;
        this.profileImage = profileImage;
        this.riveView = riveView;
        this.castRecycler = castRecycler;
        this.shimmerView = shimmerView;
        this.biographyText = biographyText;
        this.birthdayText = birthdayText;
        this.placeOfBirthText = placeOfBirthText;
        this.nameText = nameText;
    }
}
