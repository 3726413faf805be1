package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Looks up the plan row's views but binds no data, so executeBindings only clears the flags.
 */
public final class ItemProductPaymentBindingImpl extends ItemProductPaymentBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // Values are slots 1 to 10 of the array below. Slot 0 is the root.
        sViewIds.put(2131362432, 1);
        sViewIds.put(2131362189, 2);
        sViewIds.put(2131362436, 3);
        sViewIds.put(2131362669, 4);
        sViewIds.put(2131362658, 5);
        sViewIds.put(2131362624, 6);
        sViewIds.put(2131362639, 7);
        sViewIds.put(2131362668, 8);
        sViewIds.put(2131362455, 9);
        sViewIds.put(2131362659, 10);
    }

    public ItemProductPaymentBindingImpl(View rootView) {
        // 11 slots: the root plus the ten keyed above.
        this(rootView, ViewDataBinding.mapBindings(rootView, 11, sViewIds));
    }

    private ItemProductPaymentBindingImpl(View rootView, Object[] views) {
        // Slot order differs from parameter order. For example, imageView is slot 2 and
        // layoutBottom is slot 1, so keep both in step when editing.
        super(rootView
                , (ImageView) views[2]
                , (RelativeLayout) views[1]
                , (RelativeLayout) views[9]
                , (TextView) views[6]
                , (TextView) views[10]
                , (TextView) views[8]
                , (TextView) views[4]
        );
        // not kept in fields; cast only to check the view types
        RelativeLayout unboundLayout = (RelativeLayout) views[3];
        // Slots 3, 5 and 7 still throw ClassCastException if the layout changes their type.
        TextView unboundLabel = (TextView) views[7];
        TextView unboundText = (TextView) views[5];
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(rootView);
        // mark everything dirty and schedule a rebind
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Has no variables, so this only ends the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
