package app.signin

import app.movietrailer.AuthHost
import app.movietrailer.BaseFragment
import app.ui.binding.FormEditBinding
import com.belnebex.movietrailers.R

/**
 * The login form of LoginActivity. The sign-in card (signInLayout) and the sign-up fields
 * (fieldsLayout) take turns on screen, switched by the view model's loading flag.
 */
class SignInFragment : BaseFragment<FormEditBinding, AuthViewModel>(), AuthHost {

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun setupViews() {
        if (viewModel == null) viewModel = AuthViewModel(hostActivity, this)
        binding.formState = viewModel
        // Sign-in card: Google (0), e-mail sign-in (1), reset mail (3), open the sign-up fields (4).
        binding.signinCardView.setOnClickListener(ClickHandler(this, 0))
        binding.textView5.setOnClickListener(ClickHandler(this, 1))
        binding.textView12.setOnClickListener(ClickHandler(this, 3))
        binding.textView18.setOnClickListener(ClickHandler(this, 4))
        // Sign-up fields: create the account (2), back to the sign-in card (5).
        binding.saveButton.setOnClickListener(ClickHandler(this, 2))
        binding.cancelButton.setOnClickListener(ClickHandler(this, 5))
    }
}
