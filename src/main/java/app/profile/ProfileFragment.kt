/*
 * Sets up the profile screen by binding the view model and attaching a ProfileClickListener with a
 * distinct id to each row, the avatar and the name label. The fragment also keeps what those
 * listeners use: an image picker launcher, analytics, remote config and the last error dialog.
 * ProfileAuthCallback instances receive the picked image and are also stored on the application as
 * a pending task. The view model is refreshed every time the fragment resumes.
 */
package app.profile

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.dialogs.ConfirmDialog
import app.movietrailer.AuthHost
import app.movietrailer.BaseFragment
import app.ui.binding.ProfileGridBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.base.MyApplication

open class ProfileFragment : BaseFragment<ProfileGridBinding, ProfileViewModel>(), AuthHost {

    final override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment reaches the started state; the picked image goes to ProfileAuthCallback.
     */
    val launcher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ProfileAuthCallback(this))

    /**
     * Assigned in setupViews; the click listeners are attached there too, so they never read it
     * uninitialized.
     */
    lateinit var analytics: FirebaseAnalytics
    var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Holds the last dialog that showErrorDialog built, so the login button (id 3) can dismiss it.
     */
    var dialog: ConfirmDialog? = null

    final override fun setupViews() {
        // An existing view model is kept, so repeated setup reuses its state rather than creating
        // a new one.
        if (viewModel == null) viewModel = ProfileViewModel(hostActivity, this)
        binding.viewModel = viewModel
        analytics = FirebaseAnalytics.getInstance(hostActivity)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        binding.imageView.setOnClickListener(ProfileClickListener(this, 0))
        binding.rowFive.setOnClickListener(ProfileClickListener(this, 5))
        binding.rowFour.setOnClickListener(ProfileClickListener(this, 6))
        binding.rowThree.setOnClickListener(ProfileClickListener(this, 7))
        binding.rowTwo.setOnClickListener(ProfileClickListener(this, 8))
        binding.rowOne.setOnClickListener(ProfileClickListener(this, 9))
        binding.rowTen.setOnClickListener(ProfileClickListener(this, 10))
        binding.rowNine.setOnClickListener(ProfileClickListener(this, 11))
        binding.rowEight.setOnClickListener(ProfileClickListener(this, 1))
        binding.profileDisplayName.setOnClickListener(ProfileClickListener(this, 2))
        binding.rowSeven.setOnClickListener(ProfileClickListener(this, 4))
        val application = hostActivity.application as MyApplication
        // Hands the application a callback tied to this fragment; a later setup replaces it with
        // one for the new instance.
        application.pendingTask = ProfileAuthCallback(this)
    }

    fun showErrorDialog(message: String) {
        // Each call replaces the stored dialog, so id 3 dismisses only the latest one.
        dialog = ConfirmDialog(hostActivity).apply {
            title = hostActivity.getString(R.string.profile_error_title)
            this.message = message
            positiveText = hostActivity.getString(R.string.common_login_button)
            negativeText = hostActivity.getString(R.string.common_cancel_button)
            positiveListener = ProfileClickListener(this@ProfileFragment, 3)
        }
        dialog?.show()
    }

    final override fun onResume() {
        super.onResume()
        // Throws if the view model is unset; setupViews assigns it before the fragment resumes.
        viewModel!!.onResume()
    }
}
