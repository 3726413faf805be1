/*
 * Turns a completed Play in-app review task into analytics events. When the task succeeds, it also
 * starts the review flow on the calling DetailMovieActivity.
 */
package app.movietrailers.detail;

import android.content.ContextWrapper;

import app.dialogs.LoadingDialogs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

/**
 * Mode 0 handles the in-app review request result: on success it launches the review flow.
 */
public final class ReviewAppListener implements OnCompleteListener {
    public final int mode;
    public final ContextWrapper context;
    /**
     * In mode 0 this is the ReviewManager that launches the flow.
     */
    public final Object data;

    public ReviewAppListener(ContextWrapper contextWrapper, Object obj, int mode) {
        this.mode = mode;
        this.context = contextWrapper;
        this.data = obj;
    }

    @Override
    public final void onComplete(Task task) {
        int mode = this.mode;
        Object data = this.data;
        ContextWrapper context = this.context;
        switch (mode) {
            case 0:
                // In mode 0 the context must be a DetailMovieActivity and data a ReviewManager,
                // otherwise these casts throw.
                DetailMovieActivity detailMovieActivity = (DetailMovieActivity) context;
                ReviewManager reviewManager = (ReviewManager) data;
                LoadingDialogs.hideLoading();
                // Logged for every outcome, before success or cancellation is known.
                detailMovieActivity.analytics.logEvent("reviewApp_complete", null);
                if (task.isSuccessful()) {
                    detailMovieActivity.analytics.logEvent("reviewApp_success", null);
                    // Nothing here waits on the returned task.
                    reviewManager.launchReviewFlow(detailMovieActivity, (ReviewInfo) task.getResult());
                    return;
                } else if (task.isCanceled()) {
                    detailMovieActivity.analytics.logEvent("reviewApp_cancel", null);
                    return;
                } else {
                    return;
                }
        }
    }
}
