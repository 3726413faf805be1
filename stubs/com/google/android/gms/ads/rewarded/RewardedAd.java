// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.rewarded.RewardedAd: a blank rewarded ad worth 1.
// load posts onAdLoaded(ad) (or onAdFailedToLoad while MobileAds.setTestLoadFailure(true)); show posts
// onAdShowedFullScreenContent, onAdImpression, then onUserEarnedReward, then onAdDismissedFullScreenContent; a second
// show reports onAdFailedToShowFullScreenContent and no reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A blank rewarded ad: load fetches nothing and show displays nothing. On the next main-looper
 * message show grants a fixed reward of 1 and dismisses, with no user watching or closing; a
 * served ad takes its amount from the ad unit.
 */
public abstract class RewardedAd {
    private static final RewardItem REWARD = () -> 1;

    private FullScreenContentCallback callback;
    private boolean shown;

    RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        final boolean fail = MobileAds.isTestLoadFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(new RewardedAd() {
                });
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final boolean again = shown;
        shown = true;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            FullScreenContentCallback cb = callback;
            if (again) {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            main.post(() -> {
                if (rewardListener != null) rewardListener.onUserEarnedReward(REWARD);
                FullScreenContentCallback after = callback;
                if (after != null) after.onAdDismissedFullScreenContent();
            });
        });
    }
}
