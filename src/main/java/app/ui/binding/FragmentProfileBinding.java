/*
 * Connects a profile view model's observable states to a scrolling profile layout: an avatar image
 * loaded with Glide, name and email text, an animation that replaces the avatar, and a divider and
 * rows whose visibility follows two boolean states. The constructor maps 41 view slots, passes
 * fifteen views to ProfileGridBinding, keeps the animation and the divider itself and requests the
 * first pass. Each executeBindings() pass registers each observable it reads under a fixed index
 * from 0 to 5. A change to one of them reaches onFieldChange(), which sets that index's bit, and
 * the next pass re-reads only the matching state and updates only its views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.rive.runtime.kotlin.RiveAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

/**
 * Binds a profile state to the profile layout. Pending work is kept as bits in mDirtyFlags:
 * bits 1 to 32 mark the six observed states, 128 is set by the constructor, and 64 is part of
 * every update mask.
 */
public final class FragmentProfileBinding extends ProfileGridBinding {
    /**
     * Slots 0 to 10 are not listed here; mapBindings fills them from the views' binding tags
     * instead of by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View dividerView;
    public final RiveAnimationView animationView;
    public long mDirtyFlags;

    static {
        // Each entry pairs a key with a slot number from 11 to 40. The constructor casts those
        // slots of the array from mapBindings, so a slot number changed here must change there too.
        sViewsWithIds.put(R.id.profile_view_11, 11);
        // Slot 12 is the first view passed to the super constructor.
        sViewsWithIds.put(R.id.profileFrameLayout, 12);
        sViewsWithIds.put(R.id.profile_text_13, 13);
        sViewsWithIds.put(R.id.profile_text_14, 14);
        sViewsWithIds.put(R.id.profile_row_15, 15);
        sViewsWithIds.put(R.id.profile_row_16, 16);
        sViewsWithIds.put(R.id.profile_icon_17, 17);
        sViewsWithIds.put(R.id.profile_row_18, 18);
        sViewsWithIds.put(R.id.profile_text_19, 19);
        sViewsWithIds.put(R.id.profile_row_20, 20);
        // The view with id rowEight fills slot 21, which the constructor also casts as the local
        // rowTwo; slot numbers, not names, decide which view each cast gets.
        sViewsWithIds.put(R.id.rowEight, 21);
        sViewsWithIds.put(R.id.profile_card_22, 22);
        sViewsWithIds.put(R.id.profile_text_23, 23);
        // Likewise, id rowFour fills slot 24, which is cast as the local rowSix.
        sViewsWithIds.put(R.id.rowFour, 24);
        sViewsWithIds.put(R.id.profile_card_25, 25);
        sViewsWithIds.put(R.id.profile_text_26, 26);
        sViewsWithIds.put(R.id.rowFive, 27);
        sViewsWithIds.put(R.id.profile_card_28, 28);
        sViewsWithIds.put(R.id.profile_text_29, 29);
        sViewsWithIds.put(R.id.rowNine, 30);
        sViewsWithIds.put(R.id.profile_card_31, 31);
        sViewsWithIds.put(R.id.profile_text_32, 32);
        sViewsWithIds.put(R.id.rowOne, 33);
        sViewsWithIds.put(R.id.profile_card_34, 34);
        sViewsWithIds.put(R.id.profile_text_35, 35);
        sViewsWithIds.put(R.id.rowEleven, 36);
        sViewsWithIds.put(R.id.profile_card_37, 37);
        sViewsWithIds.put(R.id.profile_text_38, 38);
        sViewsWithIds.put(R.id.profile_card_39, 39);
        // 40 is the highest slot, which is why mapBindings is called with size 41.
        sViewsWithIds.put(R.id.profile_text_40, 40);
    }

    public FragmentProfileBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 41, sViewsWithIds));
    }

    private FragmentProfileBinding(View view, Object[] os) {
        // Each cast throws ClassCastException if the layout puts another view type in that slot,
        // so a layout edit that shifts a slot fails here, at construction.
        super(view, (FrameLayout) os[12], (CircleImageView) os[1], (RelativeLayout) os[21], (RelativeLayout) os[36],
                (RelativeLayout) os[27], (RelativeLayout) os[24], (RelativeLayout) os[30], (RelativeLayout) os[33],
                (RelativeLayout) os[7], (RelativeLayout) os[10], (RelativeLayout) os[3], (RelativeLayout) os[8],
                (RelativeLayout) os[4], (TextView) os[6], (TextView) os[5]);
        // The views passed up are cast again here only to check their types.
        FrameLayout frameLayout = (FrameLayout) os[12];
        CircleImageView avatarView = (CircleImageView) os[1];
        CardView cardView2 = (CardView) os[22];
        ImageView imageView = (ImageView) os[17];
        CardView cardView4 = (CardView) os[37];
        CardView cardView5 = (CardView) os[28];
        CardView cardView6 = (CardView) os[25];
        CardView cardView7 = (CardView) os[31];
        CardView cardView8 = (CardView) os[34];
        CardView cardView9 = (CardView) os[39];
        RelativeLayout rowOne = (RelativeLayout) os[16];
        RelativeLayout rowTwo = (RelativeLayout) os[21];
        RelativeLayout rowThree = (RelativeLayout) os[18];
        RelativeLayout rowFour = (RelativeLayout) os[36];
        RelativeLayout rowFive = (RelativeLayout) os[27];
        RelativeLayout rowSix = (RelativeLayout) os[24];
        RelativeLayout rowSeven = (RelativeLayout) os[20];
        RelativeLayout rowEight = (RelativeLayout) os[30];
        RelativeLayout rowNine = (RelativeLayout) os[33];
        RelativeLayout rowTen = (RelativeLayout) os[7];
        RelativeLayout rowEleven = (RelativeLayout) os[10];
        RelativeLayout rowTwelve = (RelativeLayout) os[15];
        RelativeLayout rowThirteen = (RelativeLayout) os[3];
        RelativeLayout rowFourteen = (RelativeLayout) os[8];
        RelativeLayout rowFifteen = (RelativeLayout) os[11];
        RelativeLayout nameLabel = (RelativeLayout) os[4];
        TextView textView10 = (TextView) os[23];
        TextView textView11 = (TextView) os[14];
        TextView textView12 = (TextView) os[38];
        TextView textView13 = (TextView) os[29];
        TextView textView14 = (TextView) os[26];
        TextView textView15 = (TextView) os[32];
        TextView textView16 = (TextView) os[13];
        TextView textView17 = (TextView) os[35];
        TextView textView18 = (TextView) os[40];
        TextView textView19 = (TextView) os[19];
        // All bits are set while the views are tagged; the value is replaced by 128 before requestRebind()
        // runs.
        this.mDirtyFlags = -1L;
        // imageView belongs to the super class; clearing this tag and the ones that follow removes
        // the binding tags once mapBindings has read them.
        this.imageView.setTag(null);
        ((ScrollView) os[0]).setTag(null);
        // The animation view and the divider are the two views this class keeps in its own fields.
        this.animationView = (RiveAnimationView) os[2];
        this.animationView.setTag(null);
        this.dividerView = (View) os[9];
        this.dividerView.setTag(null);
        this.rowSeven.setTag(null);
        this.rowSix.setTag(null);
        this.rowTen.setTag(null);
        this.rowThree.setTag(null);
        this.rowTwo.setTag(null);
        this.profileDisplayName.setTag(null);
        this.profileDisplayEmail.setTag(null);
        setRootTag(view);
        // 128 lies inside every mask tested in executeBindings(), so the first pass applies all six groups.
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Reads and clears mDirtyFlags under the lock, then applies only the groups whose mask hits a
     * pending bit. A bit set by onFieldChange() during the pass stays pending for the next pass rather than
     * being lost.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // viewModel may be null. Every state then reads as null or false, so rows three, seven
        // and ten and the avatar end up VISIBLE, while the divider, rows two and six and the
        // animation end up GONE.
        app.profile.ProfileViewModel profile = this.viewModel;
        // visibilityA drives the divider and rows two and six, visibilityB rows seven and ten,
        // visibilityC imageView, visibilityD the animation and visibilityE row three. Each is
        // computed and applied under the same mask, so its default of 0 is never written to a
        // view.
        int visibilityA = 0;
        String emailValue = null;
        String avatarUrl = null;
        String nameValue = null;
        int visibilityB = 0;
        int visibilityC = 0;
        int visibilityD = 0;
        int visibilityE = 0;
        // 255 covers every bit from 1 to 128, so when this test misses, none of the apply steps
        // below run either.
        if ((flags & 255L) != 0L) {
            // 129 + 64 = 193, which is bits 1, 64 and 128. Bit 1 is what onFieldChange() sets for index 0, the
            // same index passed to updateRegistration below.
            if ((flags & (129L + 64)) != 0L) {
                // updateRegistration moves the index 0 subscription to this object, or drops it
                // when the object is null, so a replaced viewModel is followed from this pass on.
                ObservableBoolean state = profile != null ? profile.rowThreeHidden : null;
                updateRegistration(0, state);
                boolean isHidden = state != null ? state.get() : false;
                if ((flags & (129L + 64)) != 0L) {
                    // These bits lie above 255, outside every mask tested below, so they do not
                    // change which views are updated.
                    flags |= isHidden ? 131072L : 65536L;
                }
                // Example: rowThreeHidden true gives GONE (8); false, or no state, gives VISIBLE
                // (0).
                visibilityE = isHidden ? View.GONE : View.VISIBLE;
            }
            // 130 + 64 = 194 (bits 2, 64 and 128). When true, the divider and rows two and
            // six are shown and rows seven and ten are hidden. When false, the reverse holds.
            if ((flags & (130L + 64)) != 0L) {
                ObservableBoolean state = profile != null ? profile.dividerVisible : null;
                updateRegistration(1, state);
                boolean isVisible = state != null ? state.get() : false;
                if ((flags & (130L + 64)) != 0L) {
                    // 10240 and 5120 also lie above 255 and are never tested.
                    flags |= isVisible ? 10240L : 5120L;
                }
                visibilityA = isVisible ? View.VISIBLE : View.GONE;
                visibilityB = isVisible ? View.GONE : View.VISIBLE;
            }
            // 132 + 64 = 196, which is bits 4, 64 and 128; bit 4 is set by onFieldChange() for
            // index 2, the index registered here.
            if ((flags & (132L + 64)) != 0L) {
                ObservableField<String> state = profile != null ? profile.name : null;
                updateRegistration(2, state);
                if (state != null) {
                    // A null state leaves nameValue null, and that null is still handed to the
                    // name text below.
                    nameValue = (String) state.get();
                }
            }
            if ((flags & (136L + 64)) != 0L) {
                ObservableBoolean state = profile != null ? profile.animationVisible : null;
                updateRegistration(3, state);
                // True makes the animation VISIBLE and imageView GONE; false or a null state gives
                // the reverse.
                boolean b = state != null ? state.get() : false;
                if ((flags & (136L + 64)) != 0L) {
                    flags |= b ? 33280L : 16640L;
                }
                visibilityD = b ? View.VISIBLE : View.GONE;
                visibilityC = b ? View.GONE : View.VISIBLE;
            }
            // 144 + 64 = 208, which is bits 16, 64 and 128, paired with index 4 and the email
            // text.
            if ((flags & (144L + 64)) != 0L) {
                ObservableField<String> state = profile != null ? profile.email : null;
                updateRegistration(4, state);
                if (state != null) {
                    emailValue = (String) state.get();
                }
            }
            // 160 + 64 = 224, which is bits 32, 64 and 128, paired with index 5 and the avatar
            // image.
            if ((flags & (160L + 64)) != 0L) {
                ObservableField<String> state = profile != null ? profile.avatarUrl : null;
                updateRegistration(5, state);
                if (state != null) {
                    avatarUrl = (String) state.get();
                }
            }
        } else {
            nameValue = null;
            emailValue = null;
            avatarUrl = null;
        }
        if ((flags & (160L + 64)) != 0L) {
            // Runs whenever bit 32, 64 or 128 is pending, even with a null avatarUrl. An exception
            // while building or starting the request is printed, and the remaining views are still
            // updated.
            CircleImageView view = this.imageView;
            try {
                // DiskCacheStrategy.ALL keeps both the downloaded image and the transformed image
                // in Glide's disk cache, and the placeholder shows until the load finishes.
                com.bumptech.glide.Glide
                        .with(view)
                        .load(avatarUrl)
                        .placeholder(R.drawable.placeholder_avatar)
                        .centerCrop()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ((flags & (130L + 64)) != 0L) {
            // visibilityA and visibilityB are set in the same branch as opposites, so after this
            // step the divider and rows two and six always differ from rows seven and ten.
            this.dividerView.setVisibility(visibilityA);
            this.rowSeven.setVisibility(visibilityB);
            this.rowSix.setVisibility(visibilityA);
            this.rowTen.setVisibility(visibilityB);
            this.rowTwo.setVisibility(visibilityA);
        }
        if ((flags & (129L + 64)) != 0L) {
            // Only bit 1 from index 0, or bit 64 or 128, reaches this row.
            this.rowThree.setVisibility(visibilityE);
        }
        if ((flags & (132L + 64)) != 0L) {
            util.Prefs.setText(this.profileDisplayName, (String) nameValue);
        }
        if ((flags & (144L + 64)) != 0L) {
            util.Prefs.setText(this.profileDisplayEmail, (String) emailValue);
        }
        if ((flags & (136L + 64)) != 0L) {
            // visibilityC and visibilityD are also opposites, so exactly one of imageView and
            // animationView is shown.
            this.imageView.setVisibility(visibilityC);
            this.animationView.setVisibility(visibilityD);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the 128 left by the constructor before
            // the first pass.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object value) {
        switch (index) {
            case 0: {
                ObservableBoolean state = (ObservableBoolean) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                ObservableBoolean state = (ObservableBoolean) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                ObservableField<String> state = (ObservableField<String>) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                ObservableBoolean state = (ObservableBoolean) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                break;
            }
            case 4: {
                ObservableField<String> state = (ObservableField<String>) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                break;
            }
            case 5: {
                ObservableField<String> state = (ObservableField<String>) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }
}
