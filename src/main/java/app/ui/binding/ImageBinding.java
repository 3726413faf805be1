package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

public final class ImageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read in executeBindings(). Changing it alone has no effect until a bit in the 0x3 mask is set.
     */
    public String imageUrl;

    /**
     * Starts at 0, so hasPendingBindings() is false and nothing loads until a caller sets a flag.
     */
    public long dirtyFlags;

    public final ImageView imageView;

    public ImageBinding(View root, ImageView image) {
        super(null, root, 0);
        this.imageView = image;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String url = this.imageUrl;
        if((dirtyFlags & 0x3L) != 0) {
            util.ImageLoader.loadImage(this.imageView, url);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
