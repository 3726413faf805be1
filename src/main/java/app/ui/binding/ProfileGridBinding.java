/*
 * Declares the views of the profile screen: an avatar image, name and email texts, a frame and
 * eleven row layouts, plus the ProfileViewModel a subclass binds. The constructor stores each view
 * it is given and reserves six local observable slots for that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.ViewDataBinding;
import app.profile.ProfileViewModel;

public abstract class ProfileGridBinding extends ViewDataBinding {

	public final CircleImageView imageView;

	public final TextView profileDisplayEmail;

	public final TextView profileDisplayName;

	public final FrameLayout profileFrameLayout;

	public final RelativeLayout rowEight;

	public final RelativeLayout rowEleven;

	public final RelativeLayout rowFive;

	public final RelativeLayout rowFour;

	public final RelativeLayout rowNine;

	public final RelativeLayout rowOne;

	public final RelativeLayout rowSeven;

	public final RelativeLayout rowSix;

	public final RelativeLayout rowTen;

	public final RelativeLayout rowThree;

	public final RelativeLayout rowTwo;

	/**
	 * A plain field, so assigning it runs no binding logic by itself.
	 */
	public ProfileViewModel viewModel;

	public ProfileGridBinding (View _root, FrameLayout profileFrameLayout, CircleImageView imageView, RelativeLayout rowEight, RelativeLayout rowEleven, RelativeLayout rowFive, RelativeLayout rowFour, RelativeLayout rowNine, RelativeLayout rowOne, RelativeLayout rowSeven, RelativeLayout rowSix, RelativeLayout rowTen, RelativeLayout rowThree, RelativeLayout rowTwo, TextView profileDisplayEmail, TextView profileDisplayName) {
		// The parameter order differs from the field order, and all eleven rows share the
		// RelativeLayout type. Callers must match rows by position with care, because a swap still
		// compiles.
		super(null, _root, 6);
		this.imageView = imageView;
		this.profileDisplayEmail = profileDisplayEmail;
		this.profileDisplayName = profileDisplayName;
		this.profileFrameLayout = profileFrameLayout;
		this.rowEight = rowEight;
		this.rowEleven = rowEleven;
		this.rowFive = rowFive;
		this.rowFour = rowFour;
		this.rowNine = rowNine;
		this.rowOne = rowOne;
		this.rowSeven = rowSeven;
		this.rowSix = rowSix;
		this.rowTen = rowTen;
		this.rowThree = rowThree;
		this.rowTwo = rowTwo;
	}
}
