package app.movietrailers.detail;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

import reviewmanager.ReviewHolder;
import reviewinfo.ReviewFlowResultImpl;
import resultreceiver.ResultCallbackReceiver;
import intenthandling.IntentHandler;

/**
 * The mode field picks the job: 0 handles the in-app review flow result, and any other value hands
 * data to the context as an Intent.
 */
public final class ReviewAppListener implements OnCompleteListener {
    public final int mode;
    public final ContextWrapper context;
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
                // In mode 0 the context must be a DetailMovieActivity and data a ReviewHolder,
                // otherwise these casts throw.
                DetailMovieActivity detailMovieActivity = (DetailMovieActivity) context;
                ReviewHolder reviewHolder = (ReviewHolder) data;
                int i = DetailMovieActivity.DEFAULT_VALUE;
                com.bumptech.glide.d_2.v();
                // reviewApp_complete is logged for every outcome, before the success or cancel
                // event.
                detailMovieActivity.analytics.a(null, "reviewApp_complete");
                if (task.isSuccessful()) {
                    detailMovieActivity.analytics.a(null, "reviewApp_success");
                    ReviewFlowResultImpl reviewFlowResultImpl = (ReviewFlowResultImpl) task.getResult();
                    // A no-op result has nothing to show, so no dialog activity is started.
                    if (reviewFlowResultImpl.isNoOp) {
                        Tasks.forResult(null);
                        return;
                    }
                    Intent intent = new Intent(detailMovieActivity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewFlowResultImpl.confirmationIntent);
                    intent.putExtra("window_flags", detailMovieActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    // The receiver posts on the holder's handler and completes
                    // taskCompletionSource; nothing here waits on the returned task.
                    intent.putExtra("result_receiver", new ResultCallbackReceiver((Handler) reviewHolder.handler, taskCompletionSource));
                    detailMovieActivity.startActivity(intent);
                    taskCompletionSource.getTask();
                    return;
                } else if (task.isCanceled()) {
                    detailMovieActivity.analytics.a(null, "reviewApp_cancel");
                    return;
                } else {
                    return;
                }
            default:
                ((IntentHandler) context).handleIntent((Intent) data);
                return;
        }
    }
}
