/*
 * Provides a shared singleton options object whose equality and hash ignore any instance state.
 * equals is true for itself, false for anything that is not a NoOptions, and otherwise the result
 * of five H_2.l calls on null pairs. hashCode hashes a fixed nine-element array, so all instances
 * hash alike.
 */
package signin;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.H_2;

import java.util.Arrays;

public final class NoOptions implements e_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoOptions)) {
            return false;
        }
        ((NoOptions) o).getClass();
        return H_2.l(null, null) && H_2.l(null, null) && H_2.l(null, null) && H_2.l(null, null) && H_2.l(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
