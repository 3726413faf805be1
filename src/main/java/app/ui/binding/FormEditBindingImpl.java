/*
 * Keeps the edit form's views in step with the AuthViewModel held in formState. executeBindings
 * reads the model's loading flag and its two error strings, and registers each under ids 0 to 2 so
 * that a later change comes back through onFieldChange. It then sets the visibility of the two
 * layouts and the text and visibility of the two error views. Each change handler only ORs its bit
 * into mDirtyFlags. The next executeBindings takes and clears the whole word under the lock, then
 * recomputes only the groups whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.signin.AuthViewModel;
import util.Prefs;
import com.belnebex.movietrailers.R;

public final class FormEditBindingImpl extends FormEditBinding {

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Bits 1, 2 and 4 mark loading, passwordError and emailError as changed, and bit 16 is the
	 * full-bind request from the constructor; bit 8 also appears in every mask tested below.
	 */
	public long mDirtyFlags;

	// View ids mapped to their slots in the bound views array
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.login_view_5, 5);
		sViewsWithIds.put(R.id.login_view_6, 6);
		sViewsWithIds.put(R.id.login_view_7, 7);
		sViewsWithIds.put(R.id.login_view_8, 8);
		sViewsWithIds.put(R.id.editTextFullName, 9);
		sViewsWithIds.put(R.id.login_view_10, 10);
		sViewsWithIds.put(R.id.editTextPword, 11);
		sViewsWithIds.put(R.id.login_view_12, 12);
		sViewsWithIds.put(R.id.textView18, 13);
		sViewsWithIds.put(R.id.textView5, 14);
		sViewsWithIds.put(R.id.cancelButton, 15);
		sViewsWithIds.put(R.id.login_view_16, 16);
		sViewsWithIds.put(R.id.login_view_17, 17);
		sViewsWithIds.put(R.id.login_view_18, 18);
		sViewsWithIds.put(R.id.signinCardView, 19);
		sViewsWithIds.put(R.id.login_view_20, 20);
		sViewsWithIds.put(R.id.login_view_21, 21);
		sViewsWithIds.put(R.id.editTextPhone, 22);
		sViewsWithIds.put(R.id.login_view_23, 23);
		sViewsWithIds.put(R.id.editTextPwordConf, 24);
		sViewsWithIds.put(R.id.login_view_25, 25);
		sViewsWithIds.put(R.id.editTextEmail, 26);
		sViewsWithIds.put(R.id.saveButton, 27);
		sViewsWithIds.put(R.id.textView12, 28);

	}

	public FormEditBindingImpl (View root) {

		// 29 slots hold the root at 0, the four tagged views at 1 to 4, and the id entries above
		// at 5 to 28.
		this(root, ViewDataBinding.mapBindings(root, 29, sViewsWithIds));
	}

	private FormEditBindingImpl (View root, Object[] b) {
		// Slots 1 to 4 have no id entry and are the views whose tags are cleared below; slot 2 is
		// emailErrorText, which shows the email error, and slot 4 is passwordErrorText.
		super(root, (Button) b[15], (Button) b[27], (TextInputEditText) b[26], (TextInputEditText) b[9], (TextInputEditText) b[22], (TextInputEditText) b[11], (TextInputEditText) b[24], (RelativeLayout) b[1], (RelativeLayout) b[3], (TextView) b[28], (TextView) b[13], (TextView) b[2], (TextView) b[4], (TextView) b[14], (CardView) b[19]);
		this.mDirtyFlags = -1L;
		((ConstraintLayout) b[0]).setTag(null);
		this.fieldsLayout.setTag(null);
		this.emailErrorText.setTag(null);
		this.signInLayout.setTag(null);
		this.passwordErrorText.setTag(null);

		setRootTag(root);

		synchronized(this) {
			// 16 lies inside masks 25, 26 and 28, so the first executeBindings writes every view
			// once even before anything has changed.
			this.mDirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {

		long dirtyFlags;
		synchronized(this) {
			// Copying and zeroing the flags in one locked step means a change flagged while views
			// are being written sets a fresh bit and schedules another pass instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		AuthViewModel model = this.formState;
		int fieldsVisibility = 0;
		String dynamicPasswordError = null;
		int passwordErrorVisibility = 0;
		String dynamicEmailError = null;
		int emailErrorVisibility = 0;
		int signInVisibility = 0;
		// 31 covers every input bit, so when none is set the method writes nothing at all.
		if((dirtyFlags & 31L) != 0L) {


			if((dirtyFlags & 25L) != 0L) {

				final ObservableBoolean loading = model != null ? model.loading : null;
				// Registration is redone on each pass, so the listener follows whatever object
				// model.loading currently is; a null argument leaves slot 0 unobserved.
				updateRegistration(0, loading);

				// A null model or null loading counts as false, which shows signInLayout and
				// hides fieldsLayout.
				boolean isLoading = loading != null ? loading.get() : false;
				if((dirtyFlags & 25L) != 0L) {
					if(isLoading) {
						// The bits ORed in here and in the branches below all lie above 31 and are
						// never tested again in this method, so they do not change which views are
						// written.
						dirtyFlags |= 1280L;
					}
					else {
						dirtyFlags |= 640L;
					}
				}
				fieldsVisibility = isLoading ? View.VISIBLE : View.GONE;
				signInVisibility = isLoading ? View.GONE : View.VISIBLE;
			}
			// 26 is bits 2, 8 and 16, so a change to emailError alone skips this block and leaves
			// the password text as it was.
			if((dirtyFlags & 26L) != 0L) {


				final ObservableField<String> passwordError = model != null ? model.passwordError : null;
				updateRegistration(1, passwordError);

				String passwordErrorValue = passwordError != null ? (String) passwordError.get() : null;
				dynamicPasswordError = passwordErrorValue;
				// For example, "Too short" gives passwordErrorEmpty false and VISIBLE, while ""
				// gives true and GONE.
				boolean passwordErrorEmpty = (dynamicPasswordError != null) ? dynamicPasswordError.isEmpty() : false;
				if((dirtyFlags & 26L) != 0L) {
					if(passwordErrorEmpty) {
						dirtyFlags |= 64L;
					}
					else {
						dirtyFlags |= 32L;
					}
				}
				// An empty error text hides its view
				passwordErrorVisibility = passwordErrorEmpty ? View.GONE : View.VISIBLE;
			}
			if((dirtyFlags & 28L) != 0L) {


				final ObservableField<String> emailError = model != null ? model.emailError : null;
				updateRegistration(2, emailError);

				String emailErrorValue = emailError != null ? (String) emailError.get() : null;
				dynamicEmailError = emailErrorValue;
				// Same rule as the password error: null keeps emailErrorText visible, an empty string
				// hides it.
				boolean emailErrorEmpty = (dynamicEmailError != null) ? dynamicEmailError.isEmpty() : false;
				if((dirtyFlags & 28L) != 0L) {
					if(emailErrorEmpty) {
						dirtyFlags |= 4096L;
					}
					else {
						dirtyFlags |= 2048L;
					}
				}
				emailErrorVisibility = emailErrorEmpty ? View.GONE : View.VISIBLE;
			}
		}

		// Each write below is guarded by the same mask as the block that computed its value, so a
		// view is never set from an uncomputed local's default of 0.
		if((dirtyFlags & 25L) != 0L) {
			this.fieldsLayout.setVisibility(fieldsVisibility);
			this.signInLayout.setVisibility(signInVisibility);
		}
		if((dirtyFlags & 28L) != 0L) {
			// emailErrorText carries the email error, while passwordErrorText carries the password error.
			Prefs.setText(this.emailErrorText, dynamicEmailError);
			this.emailErrorText.setVisibility(emailErrorVisibility);
		}
		if((dirtyFlags & 26L) != 0L) {
			Prefs.setText(this.passwordErrorText, dynamicPasswordError);
			this.passwordErrorText.setVisibility(passwordErrorVisibility);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(this.mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean onFieldChange(int id, int fieldLocal, Object value) {
		// The id matches the slot given to updateRegistration: 0 is loading, 1 is passwordError
		// and 2 is emailError; any other id is ignored.
		switch(id) {
			case 0:
				return onChangeFormStateLoading((ObservableBoolean) value, fieldLocal);
			case 1:
				return onChangeFormStatePasswordError((ObservableField<String>) value, fieldLocal);
			case 2:
				return onChangeFormStateEmailError((ObservableField<String>) value, fieldLocal);
		}
		return false;
	}

	private boolean onChangeFormStateLoading (ObservableBoolean obj, int fieldLocal) {
		// Only fieldLocal 0 marks the field dirty; returning true tells the base class a rebind is
		// needed, while false leaves the flags untouched.
		switch(fieldLocal) {
			case 0: {
				synchronized(this) {
					this.mDirtyFlags |= 1L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onChangeFormStatePasswordError (ObservableField<String> obj, int fieldLocal) {
		switch(fieldLocal) {
			case 0: {
				synchronized(this) {
					// Bit 2 selects only the passwordError block on the next pass.
					this.mDirtyFlags |= 2L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onChangeFormStateEmailError (ObservableField<String> obj, int fieldLocal) {
		switch(fieldLocal) {
			case 0: {
				synchronized(this) {
					// Bit 4 selects only the emailError block on the next pass.
					this.mDirtyFlags |= 4L;
				}
				return true;
			}
		}
		return false;
	}
}
