package chat

import com.belnebex.movietrailers.screen.chatai.ChatAiActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Reward of the chat's rewarded ad: the reward's amount is added to the messages left. Kind 0 is
 * an ad that was already held when the user asked, kind 1 one that finished loading afterwards.
 */
class RewardListener(val activity: ChatAiActivity, val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        activity.maxMessages += rewardItem.amount
    }
}
