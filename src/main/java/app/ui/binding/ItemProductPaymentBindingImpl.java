/*
 * Binds one plan row by mapping eleven slots of the row layout: slot 0 is the RelativeLayout root
 * and slots 1 to 10 come from the ids in sViewIds. Seven of the looked-up views go to the fields
 * of ItemProductPaymentBinding and the rest are only cast. Construction then tags the root, sets
 * the dirty flag and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

/**
 * Looks up the plan row's views but binds no data, so executeBindings only clears the flags.
 */
public final class ItemProductPaymentBindingImpl extends ItemProductPaymentBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // The numbers are array slots, not layout order. The constructor reads the views back by
        // these indexes, so changing one means changing the matching cast below.
        sViewIds.put(R.id.layout_bottom, 1);
        sViewIds.put(R.id.plan_check_icon, 2);
        sViewIds.put(R.id.plan_layout_3, 3);
        sViewIds.put(R.id.title_text, 4);
        sViewIds.put(R.id.plan_text_5, 5);
        sViewIds.put(R.id.message_text, 6);
        sViewIds.put(R.id.plan_text_7, 7);
        sViewIds.put(R.id.plan_text_3, 8);
        sViewIds.put(R.id.layout_top, 9);
        sViewIds.put(R.id.plan_text_2, 10);
    }

    public ItemProductPaymentBindingImpl(View rootView) {
        // Asks for eleven slots: slot 0 for the root and slots 1 to 10 for the ids in sViewIds.
        this(rootView, ViewDataBinding.mapBindings(rootView, 11, sViewIds));
    }

    private ItemProductPaymentBindingImpl(View rootView, Object[] views) {
        // Slot to field: 2 (plan_check_icon) to imageView, 1 to layoutBottom, 9 to layoutTop, 6
        // (message_text) to textView1, 10 to textView2, 8 to textView3, and 4 (title_text) to
        // textView4.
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
