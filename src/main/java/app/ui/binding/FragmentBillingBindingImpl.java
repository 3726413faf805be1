package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class FragmentBillingBindingImpl extends FragmentBillingBinding {

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361949, 1);
        sViewsWithIds.put(2131362465, 2);
        sViewsWithIds.put(2131362378, 3);
        sViewsWithIds.put(2131362403, 4);
        sViewsWithIds.put(2131362427, 5);
        sViewsWithIds.put(2131362209, 6);
        sViewsWithIds.put(2131362405, 7);
        sViewsWithIds.put(2131362421, 8);
        sViewsWithIds.put(2131362196, 9);
        sViewsWithIds.put(2131362422, 10);
        sViewsWithIds.put(2131362197, 11);
        sViewsWithIds.put(2131362423, 12);
        sViewsWithIds.put(2131362198, 13);
        sViewsWithIds.put(2131362424, 14);
        sViewsWithIds.put(2131362199, 15);
        sViewsWithIds.put(2131362657, 16);
        sViewsWithIds.put(2131362640, 17);
        sViewsWithIds.put(2131362201, 18);
        sViewsWithIds.put(2131362478, 19);
        sViewsWithIds.put(2131361945, 20);
    }

    public FragmentBillingBindingImpl(View root) {
        // 21 slots is one more than the highest index, 20, in sViewsWithIds. Slot 0 is not mapped
        // and is read as the ScrollView.
        this(root, ViewDataBinding.mapBindings(root, 21, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the superclass.
    private FragmentBillingBindingImpl(View root, Object[] bindings) {
        // Only slots 3, 4, 17, 19 and 20 are kept. The other mapped slots are not stored on the
        // binding.
        super(root, (AppCompatButton) bindings[20], (PlayerView) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[19], (RelativeLayout) bindings[17]);
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Bit 2 is the only flag set. b() clears it without binding anything.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
        return false;
    }
}
