/*
 * Binds the cast detail layout. The views are mapped once, and each executeBindings pass then
 * writes only the views whose dirty bits are set. dirtyFlags is shared under the object's lock
 * between the pass and onFieldChange. onFieldChange sets bit 1 when the observed loading flag
 * changes, and the constructor seeds bit 8 so that the first pass writes everything. Bits 1, 2 and
 * 8 select the loading visibility, and bits 4 and 8 select the castDetail image and texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rive.runtime.kotlin.RiveAnimationView;

import app.screen.common.CastViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belnebex.movietrailers.data.models.CastDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import util.Prefs;
import com.belnebex.movietrailers.R;

/**
 * The view model's loading flag drives loadingRiveView, and castDetail fills the profile image and the
 * name, birthday and place of birth texts.
 */
public final class CastDetailFragmentBinding extends CastDetailBaseBinding {

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;
    /**
     * Slot 5 of the mapped views. Its visibility is the only value from the view model that this
     * binding writes.
     */
    public final RiveAnimationView loadingRiveView;

    /**
     * Maps layout ids to slots of the 21-slot array that mapBindings fills, so each index here
     * must stay below 21. Slots 0 to 5 are not listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actor_view_6, 6);
        sViewsWithIds.put(R.id.actor_view_7, 7);
        sViewsWithIds.put(R.id.actor_view_8, 8);
        sViewsWithIds.put(R.id.actor_view_9, 9);
        sViewsWithIds.put(R.id.actor_favorite_rive_view, 10);
        sViewsWithIds.put(R.id.content_container, 11);
        sViewsWithIds.put(R.id.actor_view_12, 12);
        sViewsWithIds.put(R.id.actor_view_13, 13);
        sViewsWithIds.put(R.id.actor_view_14, 14);
        sViewsWithIds.put(R.id.header_container, 15);
        sViewsWithIds.put(R.id.biography_text, 16);
        sViewsWithIds.put(R.id.actor_view_17, 17);
        sViewsWithIds.put(R.id.actor_movies_recycler, 18);
        sViewsWithIds.put(R.id.loading_container, 19);
        sViewsWithIds.put(R.id.actor_shimmer, 20);
    }

    public CastDetailFragmentBinding(View root) {
        // 21 is the highest slot, 20, plus one. A view with a larger index needs this count raised
        // as well.
        this(root, ViewDataBinding.mapBindings(root, 21, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the superclass.
    private CastDetailFragmentBinding(View root, Object[] bindings) {
        // Slots 1 to 5 are not in sViewsWithIds and are read by fixed index. They are exactly the
        // views the pass writes, with slot 5 becoming loadingRiveView.
        super(root, (FrameLayout) bindings[19], (FrameLayout) bindings[11], (FrameLayout) bindings[15], (CircleImageView) bindings[1], (RiveAnimationView) bindings[10], (RecyclerView) bindings[18], (ShimmerFrameLayout) bindings[20], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // Replaced by 8 in the synchronized block below, before the scheduled pass can run.
        this.dirtyFlags = -1L;
        // Tags are cleared only on the root and the five views that executeBindings() writes.
        this.profileImage.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.loadingRiveView = (RiveAnimationView) bindings[5];
        this.loadingRiveView.setTag(null);
        this.birthdayText.setTag(null);
        this.placeOfBirthText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);

        synchronized (this) {
            dirtyFlags = 8L;
        }

        // Schedules the first executeBindings instead of running it now, so the caller can set
        // viewModel and castDetail before any view is written.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that onFieldChange reports
        // while this pass runs sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // field references
        CastViewModel viewModel = this.viewModel;
        CastDetail castDetail = this.castDetail;

        // value cache
        boolean isLoading = false;

        // calculated values
        String profile_url = null;
        boolean loading_visible = false;
        String birthday = null;
        String name = null;
        String place_of_birth = null;

        // calculations
        if ((dirtyFlags & 0xbL) != 0) {
            // With no view model this stays null. Registering null at index 0 drops any listener
            // left by an earlier view model, isLoading stays false, and the animation is hidden.
            ObservableBoolean isLoadingField = null;

            if (viewModel != null) {
                isLoadingField = viewModel.isLoading;
            }

            // Index 0 here is the index that onFieldChange() handles by setting bit 1.
            updateRegistration(0, isLoadingField);

            if (isLoadingField != null) {
                isLoading = isLoadingField.get();
            }
            // The 0x20 and 0x10 bits record the branch in the local copy only and never reach the
            // field.
            if ((dirtyFlags & 0xbL) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if (isLoading) {
                loading_visible = true;
            } else {
                loading_visible = false;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null castDetail leaves all four values null. They are still handed to the image
            // loader and to bindText below, because those writes use the same mask.
            if (castDetail != null) {
                profile_url = castDetail.getProfile_path();
                birthday = castDetail.getBirthday();
                place_of_birth = castDetail.getPlace_of_birth();
                name = castDetail.getName();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            util.ImageLoader.loadProfileImage(this.profileImage, profile_url);
            Prefs.bindText(this.birthdayText, birthday);
            Prefs.bindText(this.placeOfBirthText, place_of_birth);
            Prefs.bindText(this.nameText, name);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // true gives View.VISIBLE and false gives View.GONE, so the animation takes no layout
            // space while nothing is loading.
            this.loadingRiveView.setVisibility(loading_visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object obj) {
        // Returning true makes the data binding library schedule a pass. Any other index, or a
        // fieldId other than 0, returns false and leaves the flags unchanged.
        if (index == 0) {
            ObservableBoolean observableBoolean = (ObservableBoolean) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
