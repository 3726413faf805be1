/*
 * Shows one cast member in a list row: a round profile image, the original name and the character
 * played, all read from the cast field. Construction maps four view slots, clears their tags and
 * leaves bit 2 pending before requesting a rebind. Each executeBindings() pass swaps the pending
 * bits for 0 under the lock. If bit 1 or 2 was among them, it pushes the three cast values to the
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnebex.movietrailers.data.models.Cast;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.ViewDataBinding;

public final class CastItemBinding extends ViewDataBinding {

    /**
     * Read and written only inside synchronized blocks. hasPendingBindings() is true for any
     * nonzero value, while executeBindings() acts only on mask 3.
     */
    public long mDirtyFlags;

    public final CircleImageView profileImage;
    public final TextView nameText;
    public final TextView characterText;
    public Cast cast;

    public CastItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, null));
    }

    private CastItemBinding(View view, Object[] os) {
        super(null, view, 0);
        CircleImageView profileImage = (CircleImageView) os[1];
        TextView nameText = (TextView) os[2];
        TextView characterText = (TextView) os[3];
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.characterText = characterText;
        this.mDirtyFlags = -1L;
        this.profileImage.setTag(null);
        ((RelativeLayout) os[0]).setTag(null);
        this.nameText.setTag(null);
        this.characterText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 2 lies inside mask 3, so the first executeBindings() applies the current cast.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String originNameValue = null;
        String originCharValue = null;
        long flags;
        String profilePathValue = null;
        synchronized (this) {
            // Reading and zeroing together under the lock means a bit set while the views are
            // being updated waits for the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Cast item = this.cast;
        // A null cast leaves all three values null.
        if ((flags & 3L) != 0L && item != null) {
            originNameValue = item.getOriginal_name();
            profilePathValue = item.getProfile_path();
            originCharValue = item.getCharacter();
        }
        // Runs even when cast is null, so the image loader and the text setters receive null values in that case.
        if ((flags & 3L) != 0L) {
            util.ImageLoader.loadProfileImage(this.profileImage, profilePathValue);
            // nameText receives the original name taken from getOriginal_name().
            util.Prefs.setText(this.nameText, originNameValue);
            util.Prefs.setText(this.characterText, originCharValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object value) {

        return false;
    }
}
