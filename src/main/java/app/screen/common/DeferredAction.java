/*
 * Resumes the pending action after a full-screen ad ends. Kind sets both target's type and what
 * follows. Kinds 0 and 2 to 6 expect an InterstitialAdCallback whose owner is one of six screen
 * types and whose target is the Movie to open. Kind 1 expects a ChatAiActivity whose rewardedAd is
 * cleared. Any other kind expects a FirstActivity that moves on to its next screen. Dismissal also
 * records the showing with the owner's adPolicy, while failure to show does not.
 */
package app.screen.common;

import collection.MovieCollectionFragment;
import app.movietrailers.detail.MovieDetailFragment;
import app.genre.GenreFragment;
import movies.MovieListFragment;
import app.search.SearchFragment;

import com.belnebex.movietrailers.data.models.Movie;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belnebex.movietrailers.screen.chatai.ChatAiActivity;
import com.belnebex.movietrailers.screen.splash.FirstActivity;

public final class DeferredAction extends FullScreenContentCallback {
    /**
     * Must match target's runtime type for its case, or the cast throws ClassCastException when
     * the ad closes.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private void noOpActorDetail() {
    }

    private void noOpChatAi() {
    }

    private void noOpMovieDetail() {
    }

    private void noOpMovieList() {
    }

    private void noOpGenre() {
    }

    private void noOpCollection() {
    }

    private void noOpSearch() {
    }

    private void noOpSplash() {
    }

    // Ad was dismissed: clear the held ad and continue to the pending screen.
    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            // Clears the held ad, since a shown interstitial cannot be shown again, records the
            // showing, then opens the movie that was tapped before the ad.
            case 0:
                InterstitialAdCallback callback0 = (InterstitialAdCallback) target;
                ActorDetailFragment fragment0 = (ActorDetailFragment) callback0.owner;
                fragment0.interstitialAd = null;
                fragment0.adPolicy.recordInterstitialShown();
                fragment0.openMovieDetail((Movie) callback0.target);
                return;
            // The rewarded path only drops the ad and does not navigate.
            case 1:
                ChatAiActivity activity = (ChatAiActivity) target;
                activity.rewardedAd = null;
                return;
            case 2:
                InterstitialAdCallback callback2 = (InterstitialAdCallback) target;
                MovieDetailFragment fragment2 = (MovieDetailFragment) callback2.owner;
                fragment2.interstitialAd = null;
                fragment2.adPolicy.recordInterstitialShown();
                fragment2.openMovieDetail((Movie) callback2.target);
                return;
            case 3:
                InterstitialAdCallback callback3 = (InterstitialAdCallback) target;
                MovieListFragment fragment3 = (MovieListFragment) callback3.owner;
                fragment3.interstitialAd = null;
                fragment3.adPolicy.recordInterstitialShown();
                fragment3.openMovieDetail((Movie) callback3.target);
                return;
            case 4:
                InterstitialAdCallback callback4 = (InterstitialAdCallback) target;
                GenreFragment fragment4 = (GenreFragment) callback4.owner;
                fragment4.interstitialAd = null;
                fragment4.adPolicy.recordInterstitialShown();
                fragment4.openMovieDetail((Movie) callback4.target);
                return;
            case 5:
                InterstitialAdCallback callback5 = (InterstitialAdCallback) target;
                MovieCollectionFragment fragment5 = (MovieCollectionFragment) callback5.owner;
                fragment5.interstitialAd = null;
                fragment5.adPolicy.recordInterstitialShown();
                fragment5.openMovieDetail((Movie) callback5.target);
                return;
            case 6:
                InterstitialAdCallback callback6 = (InterstitialAdCallback) target;
                SearchFragment fragment6 = (SearchFragment) callback6.owner;
                fragment6.interstitialAd = null;
                fragment6.adPolicy.recordInterstitialShown();
                fragment6.openMovieDetail((Movie) callback6.target);
                return;
            // The splash path clears its ad and calls openNextScreen, with no adPolicy record.
            default:
                FirstActivity firstActivity = (FirstActivity) target;
                firstActivity.interstitialAd = null;
                firstActivity.openNextScreen();
                return;
        }
    }

    // Ad failed to show: clear the held ad and continue without it.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Same cases as onAdDismissedFullScreenContent(), but without recordInterstitialShown, so an ad that failed to show is
        // not counted. The pending screen still opens.
        int which = kind;
        Object targetRef = target;
        switch (which) {
            case 0:
                InterstitialAdCallback callback0 = (InterstitialAdCallback) targetRef;
                ActorDetailFragment fragment0 = (ActorDetailFragment) callback0.owner;
                fragment0.interstitialAd = null;
                fragment0.openMovieDetail((Movie) callback0.target);
                return;
            // As on dismissal, only the rewarded ad is cleared.
            case 1:
                ChatAiActivity activity = (ChatAiActivity) targetRef;
                activity.rewardedAd = null;
                return;
            case 2:
                InterstitialAdCallback callback2 = (InterstitialAdCallback) targetRef;
                MovieDetailFragment fragment2 = (MovieDetailFragment) callback2.owner;
                fragment2.interstitialAd = null;
                fragment2.openMovieDetail((Movie) callback2.target);
                return;
            case 3:
                InterstitialAdCallback callback3 = (InterstitialAdCallback) targetRef;
                MovieListFragment fragment3 = (MovieListFragment) callback3.owner;
                fragment3.interstitialAd = null;
                fragment3.openMovieDetail((Movie) callback3.target);
                return;
            case 4:
                InterstitialAdCallback callback4 = (InterstitialAdCallback) targetRef;
                GenreFragment fragment4 = (GenreFragment) callback4.owner;
                fragment4.interstitialAd = null;
                fragment4.openMovieDetail((Movie) callback4.target);
                return;
            case 5:
                InterstitialAdCallback callback5 = (InterstitialAdCallback) targetRef;
                MovieCollectionFragment fragment5 = (MovieCollectionFragment) callback5.owner;
                fragment5.interstitialAd = null;
                fragment5.openMovieDetail((Movie) callback5.target);
                return;
            case 6:
                InterstitialAdCallback callback6 = (InterstitialAdCallback) targetRef;
                SearchFragment fragment6 = (SearchFragment) callback6.owner;
                fragment6.interstitialAd = null;
                fragment6.openMovieDetail((Movie) callback6.target);
                return;
            // Unlike the dismissal branch, interstitialAd is left as is here and only
            // openNextScreen runs.
            default:
                FirstActivity firstActivity = (FirstActivity) targetRef;
                firstActivity.openNextScreen();
                return;
        }
    }

    /**
     * Nothing happens when the ad appears; all follow-up waits for dismissal or failure.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        int which = kind;
    }
}
