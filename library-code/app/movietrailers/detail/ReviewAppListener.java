// Library code that src/main/java/app/movietrailers/detail/ReviewAppListener.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 14-18
import reviewmanager.ReviewHolder;
import reviewinfo.ReviewFlowResultImpl;
import resultreceiver.ResultCallbackReceiver;
import intenthandling.IntentHandler;


// lines 20-21
 * The mode field picks the job: 0 handles the in-app review flow result, and any other value hands
 * data to the context as an Intent.

// lines 51-66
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

// lines 74-76
            default:
                ((IntentHandler) context).handleIntent((Intent) data);
                return;
