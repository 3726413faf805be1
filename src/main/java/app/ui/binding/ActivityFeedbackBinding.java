/*
 * Binds the feedback form layout. mapBindings fills 15 slots, with the root at 0 and fourteen
 * VIEW_IDS entries at 1 to 14. The private constructor casts every slot to its widget type, and
 * GenericBindingBase receives only the root, a null component and a zero local-field count.
 * Binding state is a single dirtyFlags word. One bit is set at construction, executeBindings()
 * clears it without touching any view, and hasPendingBindings() reads it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belnebex.movietrailers.R;

/**
 * Feedback screen binding. It keeps no view fields and only casts each mapped slot.
 */
public final class ActivityFeedbackBinding extends GenericBindingBase {

    /**
     * The slots run 1 to 14, so the size passed to mapBindings is the highest slot plus one: 15.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Replaced by 0x1 in the constructor body, because the initializer runs just after super()
     * returns.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.mf_tv_subtitle, 1);
        VIEW_IDS.put(R.id.backButton, 2);
        VIEW_IDS.put(R.id.mf_bottom_back_container, 3);
        VIEW_IDS.put(R.id.mf_bottom_close_container, 4);
        VIEW_IDS.put(R.id.mf_tv_error_message, 5);
        VIEW_IDS.put(R.id.mf_textInputLayout, 6);
        VIEW_IDS.put(R.id.name_input, 7);
        VIEW_IDS.put(R.id.mf_et_name, 8);
        VIEW_IDS.put(R.id.mf_bottom_voice_container, 9);
        VIEW_IDS.put(R.id.mf_tv_voice_hint, 10);
        VIEW_IDS.put(R.id.message_input, 11);
        VIEW_IDS.put(R.id.mf_iv_clear, 12);
        VIEW_IDS.put(R.id.img_feedback, 13);
        VIEW_IDS.put(R.id.btn_send, 14);
    }

    public ActivityFeedbackBinding(View root) {
        // Walks the root once. Any slot whose id is not in the inflated tree stays null, and
        // casting null succeeds, so only a view of the wrong type makes the constructor fail.
        this(root, mapBindings(root, 15, VIEW_IDS));
    }

    // Takes the views mapped from the layout before the superclass constructor runs.
    private ActivityFeedbackBinding(View root, Object[] bindings) {
        // null is the binding component and 0 the number of observed local fields. That is why
        // onFieldChange() has nothing to handle.
        super(null, root, 0);
        // Each cast checks the view at its slot. A mismatch throws ClassCastException before the
        // root tag is set or a rebind is requested.
        Button startButton = (Button) bindings[14];
        EditText editText = (EditText) bindings[11];
        TextInputEditText nameInput = (TextInputEditText) bindings[7];
        ImageView titleImage = (ImageView) bindings[13];
        ImageView toolbarBack = (ImageView) bindings[2];
        RelativeLayout backContainer = (RelativeLayout) bindings[3];
        RelativeLayout nameContainer = (RelativeLayout) bindings[8];
        RelativeLayout voiceHintContainer = (RelativeLayout) bindings[10];
        RelativeLayout closeContainer = (RelativeLayout) bindings[4];
        RelativeLayout subtitleContainer = (RelativeLayout) bindings[1];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[6];
        TextView voiceText = (TextView) bindings[9];
        TextView errorText = (TextView) bindings[5];
        TextView clearText = (TextView) bindings[12];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view once every cast has passed.
        setRootTag(root);
        synchronized (this) {
            // One pending bit. executeBindings() clears it with no view work.
            this.dirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the construction bit.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist, so clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between construction and the first executeBindings().
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returns false for every field, so no observable can make this binding dirty.
        return false;
    }
}
