package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnebex.movietrailers.data.models.Cast;

import de.hdodenhof.circleimageview.CircleImageView;

import g0.l_2;

/**
 * Binds one Cast to a profile image and two text views. The constructor sets bit 2; nothing in
 * this class sets bit 1.
 */
public final class CastItemBinding extends l_2 {

    public long mDirtyFlags;

    public final CircleImageView profileImage;
    public final TextView nameText;
    public final TextView characterText;
    public Cast cast;

    public CastItemBinding(View view) {
        // With no id map, all four slots, 0 to 3, are taken by position and cast below.
        Object[] os = l_2.e(view, 4, null);
        CircleImageView profileImage = (CircleImageView) os[1];
        TextView nameText = (TextView) os[2];
        TextView characterText = (TextView) os[3];
        super(null, view, 0);
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.characterText = characterText;
        this.mDirtyFlags = -1L;
        this.profileImage.setTag(null);
        ((RelativeLayout) os[0]).setTag(null);
        this.nameText.setTag(null);
        this.characterText.setTag(null);
        h(view);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        g();
    }

    @Override
    public final void b() {
        String originNameValue = null;
        String originCharValue = null;
        long flags;
        String profilePathValue = null;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Cast item = this.cast;
        // flags & 2L + 1 parses as flags & 3, since + binds tighter than &. A null cast leaves all
        // three values null.
        if ((flags & 2L + 1) != 0L && item != null) {
            originNameValue = item.getOriginal_name();
            profilePathValue = item.getProfile_path();
            originCharValue = item.getCharacter();
        }
        // Runs even when cast is null, so E and o0 receive null values in that case.
        if ((flags & 2L + 1) != 0L) {
            com.bumptech.glide.c_2.E(this.profileImage, profilePathValue);
            hb.b_2.o0(this.nameText, originNameValue);
            hb.b_2.o0(this.characterText, originCharValue);
        }
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean f(int index, int fieldId, Object value) {

        return false;
    }
}
