/*
 * Handles clicks on the sign-in screen, choosing the work by the action code fixed at
 * construction: 0 starts Google sign-in, 1 checks and submits login, 2 checks and submits sign-up,
 * 3 sends a password-reset email, and 4 or any other code sets or clears the loading flag. The
 * form branches read fields from the host's FormEditBinding and write any error into the view
 * model's emailError or passwordError. They clear that error once a request is sent. Results
 * arrive later on Firebase task listeners or the credential callback, not here.
 */
package app.signin

import android.os.CancellationSignal
import android.view.View
import androidx.core.content.ContextCompat
import androidx.credentials.GetCredentialRequest
import app.credentials.SignInCredentialCallback
import app.dialogs.LoadingDialogs
import app.ui.binding.FormEditBinding
import com.belnebex.movietrailers.R
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import java.util.regex.Pattern

class ClickHandler(val host: SignInFragment, val action: Int): View.OnClickListener{

    override fun onClick(v: View?) {
        when(action){
            0 -> {
                // host.viewModel must already be an AuthViewModel whose initialize has run, or the
                // cast or the lateinit auth read throws.
                val viewModel = host.viewModel as AuthViewModel
                // Google sign-in is only offered while no user is signed in
                if (viewModel.auth.currentUser == null) {
                    (viewModel.host as SignInFragment).run {
                        val option: GetSignInWithGoogleOption = GetSignInWithGoogleOption.Builder(
                            serverClientId = hostActivity.getString(R.string.default_web_client_id))
                            .build()
                        val request: GetCredentialRequest = GetCredentialRequest.Builder()
                            .addCredentialOption(option)
                            .build()
                        // This runs asynchronously on the main thread's executor. The result
                        // goes to SignInCredentialCallback, not back to this handler.
                        viewModel.credentialManager.getCredentialAsync(
                            context = hostActivity,
                            request = request,
                            cancellationSignal = CancellationSignal(),
                            executor = ContextCompat.getMainExecutor(hostActivity),
                            callback = SignInCredentialCallback(viewModel)
                        )
                    }
                }
            }
            1 -> {
                val binding = host.binding as FormEditBinding
                val viewModel = host.viewModel as AuthViewModel
                // The checks run in the order empty email, empty password, email format, and only
                // the first failure is shown. For example, a blank email field gives empty_email
                // even when the password is blank too.
                if (binding.editTextEmail.text != null && !binding.editTextEmail.text.toString().trim { it <= ' ' }.isEmpty()) {
                    // The password is trimmed before this test, as it is before sign-in, so a
                    // password made of spaces counts as empty.
                    if (binding.editTextPword.text != null && !binding.editTextPword.text.toString().trim { it <= ' ' }.isEmpty()) {
                        // Loose check that the email has the form <local>@<domain>
                        val regex = Pattern.compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\$")
                        val emailMatcher = regex.matcher(binding.editTextEmail.text.toString().trim { it <= ' ' })
                        if (!emailMatcher.matches()) {
                            viewModel.emailError.set(host.getString(R.string.invalid_email))
                        } else {
                            viewModel.signIn(
                                binding.editTextEmail.text.toString().trim { it <= ' ' },
                                binding.editTextPword.text.toString().trim { it <= ' ' }
                            )
                            viewModel.emailError.set("")
                        }

                    } else {
                        // This branch reports every error through emailError, including the
                        // empty-password message.
                        viewModel.emailError.set(host.getString(R.string.empty_password))
                    }
                } else {
                    viewModel.emailError.set(host.getString(R.string.empty_email))
                }
            }
            2 -> {
                val binding = host.binding as FormEditBinding
                val viewModel = host.viewModel as AuthViewModel
                // Sign-up reads the email from editTextPhone, the password from editTextPwordConf and the
                // repeated password from editTextFullName. Its errors go to passwordError.
                if (binding.editTextPhone.text != null && !binding.editTextPhone.text.toString().trim { it <= ' ' }.isEmpty()) {
                    if (binding.editTextPwordConf.text != null && !binding.editTextPwordConf.text.toString().trim { it <= ' ' }
                            .isEmpty()) {
                        // Loose check that the email has the form <local>@<domain>
                        val regex = Pattern.compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\$")
                        val emailMatcher = regex.matcher(binding.editTextPhone.text.toString().trim { it <= ' ' })
                        if (!emailMatcher.matches()) {
                            viewModel.passwordError.set(host.getString(R.string.invalid_email))
                        } else if (binding.editTextFullName.text != null && binding.editTextPwordConf.text.toString().trim { it <= ' ' } == binding.editTextFullName.text.toString().trim { it <= ' ' }) {
                            val email = binding.editTextPhone.text.toString().trim { it <= ' ' }
                            val password = binding.editTextPwordConf.text.toString().trim { it <= ' ' }
                            LoadingDialogs.showLoading(viewModel.context)
                            // Failure code 1 gives the SignUp Fail dialog. SignUpSuccessHandler
                            // gets the same trimmed email and password that were used for the
                            // account.
                            val task = viewModel.auth.createUserWithEmailAndPassword(email, password)
                            val fragment = viewModel.host as SignInFragment
                            task.addOnFailureListener(fragment.hostActivity, FailureHandler(viewModel, 1))
                                .addOnSuccessListener(fragment.hostActivity, SignUpSuccessHandler(viewModel, email, password, 0))
                            viewModel.passwordError.set("")
                        } else {
                            viewModel.passwordError.set(host.getString(R.string.not_match_password))
                        }
                    } else {
                        viewModel.passwordError.set(host.getString(R.string.empty_password))
                    }
                } else {
                    viewModel.passwordError.set(host.getString(R.string.empty_email))
                }
            }
            3 -> {
                val binding = host.binding as FormEditBinding
                val viewModel = host.viewModel as AuthViewModel
                // A null text skips the check and leads to invalid_email. A blank field also gets
                // invalid_email, because the pattern needs at least one character on each side of
                // the @.
                if (binding.editTextEmail.text != null) { // Loose check that the email has the form <local>@<domain>
                    val emailRegex = Pattern.compile(
                        "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\$"
                    )
                    val emailMatcher = emailRegex.matcher(
                        binding.editTextEmail.text.toString()
                            .trim { it <= ' ' })
                    if (emailMatcher.matches()) {
                        val email = binding.editTextEmail.text.toString().trim { it <= ' ' }
                        LoadingDialogs.showLoading(viewModel.context)
                        // These listeners have no activity scope, unlike the login and sign-up
                        // ones. Failure code 2 reaches the generic else branch of FailureHandler.
                        viewModel.auth.sendPasswordResetEmail(email)
                            .addOnSuccessListener(SuccessHandler(viewModel, 1))
                            .addOnFailureListener(FailureHandler(viewModel, 2))
                        viewModel.emailError.set("")
                        // Returning here skips the invalid_email line below, which every
                        // non-matching input reaches.
                        return
                    }
                }
                viewModel.emailError.set(host.getString(R.string.invalid_email))
            }
            // Code 4 sets the loading flag. Every other unmatched code, negative ones included,
            // clears it.
            4 -> (host.viewModel as AuthViewModel).loading.set(true)
            else -> (host.viewModel as AuthViewModel).loading.set(false)
        }
    }
}
