/*
 * Shows one cast-detail item: a round profile image plus name and biography text, filled from the
 * castDetail field. The constructor fills a four-slot view array, keeps slots 1 to 3, clears the
 * views' tags, marks bit 2 as pending and asks for a rebind. executeBindings() then takes and
 * clears the pending bits under the lock. When bit 1 or 2 was set, it passes the profile path,
 * name and biography of castDetail to the image loader and the text setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnebex.movietrailers.data.models.CastDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.ViewDataBinding;

public final class CastDetailItemBinding extends ViewDataBinding {

    /**
     * Guarded by this object's lock. Any nonzero value makes hasPendingBindings() true, but only
     * bits 1 and 2 (mask 3) make executeBindings() touch the views.
     */
    public long mDirtyFlags;

    public final CircleImageView profileImage;
    public final TextView nameText;
    public final TextView biographyText;
    public CastDetail castDetail;

    public CastDetailItemBinding(View view) {
        // Slot 0 is the root RelativeLayout and slots 1 to 3 are the image and the two text views,
        // hence the size 4.
        this(view, ViewDataBinding.mapBindings(view, 4, null));
    }

    private CastDetailItemBinding(View view, Object[] os) {
        super(null, view, 0);
        CircleImageView profileImage = (CircleImageView) os[1];
        TextView nameText = (TextView) os[2];
        TextView biographyText = (TextView) os[3];
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.biographyText = biographyText;
        this.mDirtyFlags = -1L;
        this.profileImage.setTag(null);
        ((RelativeLayout) os[0]).setTag(null);
        this.nameText.setTag(null);
        this.biographyText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 2 & 3 = 2, so the first pass binds whatever castDetail holds by then.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String nameValue = null;
        long flags;
        String bioValue = null;
        String profilePathValue = null;
        synchronized (this) {
            // Clearing in the same locked step as the read keeps a bit set during the pass pending
            // for the next pass rather than losing it.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CastDetail item = this.castDetail;
        // A null castDetail leaves the name, biography and image path null.
        if ((flags & 3L) != 0L && item != null) {
            nameValue = item.getName();
            bioValue = item.getBiography();
            profilePathValue = item.getProfile_path();
        }
        // Runs even when castDetail is null, so the image loader and the text setters receive null values in that case.
        if ((flags & 3L) != 0L) {
            util.ImageLoader.loadProfileImage(this.profileImage, profilePathValue);
            util.Prefs.setText(this.nameText, (String) nameValue);
            util.Prefs.setText(this.biographyText, (String) bioValue);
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
