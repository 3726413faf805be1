/*
 * Declares the fields of the edit form binding: two buttons, five text inputs, two layouts, a
 * card, five text views and the AuthViewModel that a subclass reads. The constructor only stores
 * each view it is given. Finding the views and reacting to model changes are left to the subclass,
 * as FormEditBindingImpl shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;
import app.signin.AuthViewModel;

public abstract class FormEditBinding extends ViewDataBinding {

	public final Button cancelButton;

	public final TextInputEditText editTextEmail;

	public final TextInputEditText editTextFullName;

	public final TextInputEditText editTextPhone;

	public final TextInputEditText editTextPword;

	public final TextInputEditText editTextPwordConf;

	public final RelativeLayout fieldsLayout;

	public final TextView emailErrorText;

	public final Button saveButton;

	public final CardView signinCardView;

	public final RelativeLayout signInLayout;

	public final TextView textView12;

	public final TextView textView18;

	public final TextView textView5;

	public final TextView passwordErrorText;

	/**
	 * Read by executeBindings in the subclass, where a null value binds as if loading were false
	 * and both error strings were null. Assigning it directly marks nothing dirty, so the views
	 * keep their state until something else triggers a binding pass.
	 */
	public AuthViewModel formState;

	public FormEditBinding (View _root, Button cancelButton, Button saveButton, TextInputEditText editTextEmail, TextInputEditText editTextFullName, TextInputEditText editTextPhone, TextInputEditText editTextPword, TextInputEditText editTextPwordConf, RelativeLayout fieldsLayout, RelativeLayout signInLayout, TextView textView12, TextView textView18, TextView emailErrorText, TextView passwordErrorText, TextView textView5, CardView signinCardView) {
		// The 3 reserves three observable slots, matching ids 0 to 2 that the subclass registers
		// for loading, passwordError and emailError.
		super(null, _root, 3);
		this.cancelButton = cancelButton;
		this.editTextEmail = editTextEmail;
		this.editTextFullName = editTextFullName;
		this.editTextPhone = editTextPhone;
		this.editTextPword = editTextPword;
		this.editTextPwordConf = editTextPwordConf;
		this.fieldsLayout = fieldsLayout;
		this.emailErrorText = emailErrorText;
		this.saveButton = saveButton;
		this.signinCardView = signinCardView;
		this.signInLayout = signInLayout;
		this.textView12 = textView12;
		this.textView18 = textView18;
		this.textView5 = textView5;
		this.passwordErrorText = passwordErrorText;
	}
}
