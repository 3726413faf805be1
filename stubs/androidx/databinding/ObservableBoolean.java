/*
 * Stand-in for androidx.databinding.ObservableBoolean (androidx.databinding:databinding-runtime, an
 * AAR that is not served here): a boolean that notifies its callbacks when set to a new value.
 */
package androidx.databinding;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
