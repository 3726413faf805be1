/*
 * Sets up a chat screen and, for non-pro users, a banner ad. A list adapter gets the view model's
 * current messages, then an observer on the messages LiveData pushes later changes to it. Send and
 * back taps go to ChatClickListener instances that differ only by an integer argument. If the user
 * is not on the pro plan and consent allows ad requests, an anchored adaptive banner is sized to
 * the window width and loaded into the ad container while a shimmer placeholder runs; if consent
 * does not allow it, the container is hidden.
 */
package com.belnebex.movietrailers.screen.chatai

import app.movietrailer.BaseActivity
import common.AdLoadListener
import chat.ChatClickListener
import chat.ChatObserver
import chat.ChatScrollObserver
import chat.ChatViewModel
import common.ContentAdapter
import app.dialogs.OptionsDialog
import common.ChatHost
import consent.ConsentProvider
import app.dispatch.ArgDispatcher
import app.ui.binding.ActivityChatAiBinding
import model.ChatModel
import util.AttributeHelper
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.base.MyApplication

class ChatAiActivity : BaseActivity<ActivityChatAiBinding>() {
    /**
     * Each view below is looked up on first access, so it must not be read before the layout is
     * inflated; a missing id makes the non-null property throw.
     */
    val inputField: EditText by lazy {
        findViewById<EditText>(R.id.input)
    }
    private val sendButton: View by lazy {
        findViewById<View>(R.id.send_button)
    }
    val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_chat)
    }
    val adContainer: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.ad_container)
    }
    val shimmerLayout: ShimmerFrameLayout by lazy {
        findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
    }

    internal val viewModel: ChatViewModel by viewModels()

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var dialogRequestAds: OptionsDialog

    internal var isLoading = false
    private var retryCount = 0
    var maxMessages = 10
    @JvmField var rewardedAd: RewardedAd? = null
    var chatModel: ChatModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_ai
    }

    override fun initViews() {

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val adapter = ContentAdapter(0)


        AttributeHelper.setupContainer(binding.root)
        // The `!!` throws if the view model's messages LiveData has no value yet, so the view
        // model must set one when it is created.
        adapter.chatMessages = viewModel.messages.value!!

        adapter.registerAdapterDataObserver(ChatScrollObserver(this, 0))

        adapter.host = ChatHost(this, adapter, false)

        recyclerView.adapter = adapter

        // Thiết lập trình xử lý sự kiện
        sendButton.setOnClickListener(ChatClickListener(this, 0))
        binding.backButton.setOnClickListener(ChatClickListener(this, 3))

        // Quan sát dữ liệu
        viewModel.messages.observe(
            this,
            ChatObserver(ArgDispatcher(adapter, 1))
        )


        // The cast throws if the application object is not MyApplication.
        val isPro =
            (application as MyApplication).isProPlan

        // Pro users skip the whole ad block, so the ad container keeps the visibility the layout
        // gives it.
        if (!isPro) {
            val consentProvider = ConsentProvider.getInstance(this@ChatAiActivity)

            if (consentProvider.consentInformation.canRequestAds()) {
                val adRequest = AdRequest.Builder().build()
                val adView = AdView(this@ChatAiActivity)
                adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
                val displayMetrics = resources.displayMetrics

                // On API 30 and above the width comes from the current window bounds, which
                // follows the window rather than the full display; older versions fall back to the
                // display width.
                val adWidth = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    windowMetrics.bounds.width()
                } else {
                    displayMetrics.widthPixels
                }

                // The width is converted from pixels to dp, for example 1080 px at density 2.75
                // gives 392.7, truncated to 392 dp.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this@ChatAiActivity,
                    (adWidth / displayMetrics.density).toInt()
                )

                adView.setAdSize(adSize)
                // The container is shown and the shimmer started before the load begins; the
                // listener gets the AdView so it can act on the result.
                adContainer.visibility = View.VISIBLE
                shimmerLayout.startShimmer()
                adView.adListener = AdLoadListener(0, this, adView)
                adView.loadAd(adRequest)
            } else {
                adContainer.visibility = View.GONE
            }
        }
    }
}
