/*
 * The lateinit fields are only valid after onCreateView has run, because hostActivity,
 * analyticsHelper, adPolicy and binding are all assigned there. viewModel is never assigned here;
 * subclasses create it in setupViews.
 */
package app.movietrailer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.belnebex.movietrailers.base.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Base of every screen fragment, the fragment twin of BaseActivity: it inflates the data-binding
 * layout of getLayoutId(), fills the shared fields, then calls setupViews() once the view exists.
 */
abstract class BaseFragment<B : ViewDataBinding, VM> : Fragment() {
    lateinit var binding: B
    /**
     * Nullable, and onCreateView does not reset it. A view model that a subclass created survives
     * when the fragment's view is recreated.
     */
    @JvmField var viewModel: VM? = null
    lateinit var hostActivity: AppCompatActivity
    lateinit var analyticsHelper: FirebaseAnalytics
    lateinit var adPolicy: AdPolicy

    abstract fun getLayoutId(): Int
    abstract fun setupViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireActivity throws if the fragment is not attached, and the cast fails for a host
        // that is not an AppCompatActivity.
        hostActivity = requireActivity() as AppCompatActivity
        analyticsHelper = FirebaseAnalytics.getInstance(hostActivity)
        // A new AdPolicy is built on each view creation. The last-interstitial time lives in its
        // companion, so it carries over between instances.
        adPolicy = AdPolicy(hostActivity.application as MyApplication)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs after onCreateView, so binding and hostActivity are already set here.
        setupViews()
    }
}
