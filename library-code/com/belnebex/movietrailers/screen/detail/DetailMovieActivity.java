// Library code that src/main/java/com/belnebex/movietrailers/screen/detail/DetailMovieActivity.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 24-36

import java.util.HashMap;
import java.util.Locale;

import reviewflow.ReviewHolder;

import review.RequestReviewCall;
import review.ReviewService;

import service.ServiceCallRunnable;
import service.ServiceConnector;

import reviewerror.ReviewErrorCodes;

// lines 123-171
            Object[] logArgs = new Object[1];
            ReviewService newService = new ReviewService( context );
            final ReviewHolder reviewHolder = new ReviewHolder( newService );
            this.analytics.a( null, "reviewApp_request" );
            ReviewService reviewService = (ReviewService) reviewHolder.reviewService;
            logArgs[0] = reviewService.clientName;
            ServiceLogger logger = ReviewService.LOGGER;
            logger.info( "requestInAppReview (%s)", logArgs );
            ServiceConnector connector = reviewService.connector;
            Task request;
            if( connector == null )
            {
                // No connection to the store service: fail the request with error code -1
                Object[] noArgs = new Object[0];
                // Level 6 is Log.ERROR, so the message is written only when error logging is
                // enabled for the tag.
                if( Log.isLoggable( "PlayCore", 6 ) )
                {
                    Log.e( "PlayCore",
                            ServiceLogger.format( logger.tag, "Play Store app is either not installed or not the official version", noArgs ) );
                }
                Locale locale = Locale.getDefault();
                Integer errorCode = -1;
                HashMap messages = ReviewErrorCodes.MESSAGES;
                Integer errorKey = -1;
                // The message gets the text and link suffix only if MESSAGES has an entry for -1.
                // Otherwise it ends with an empty string.
                String message = String.format( locale, "Review Error(%d): %s", errorCode,
                        !messages.containsKey( errorKey ) ? ""
                        : com.google.android.gms.internal.measurement.a_2.i( (String) messages.get( errorKey ),
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                        (String) ReviewErrorCodes.NAMES.get( errorKey ), ")" ) );
                Status status = new Status( -1, message, null, null );
                request = Tasks.forException( new r_2( status ) );
            }
            else
            {
                // The same source is passed as both completion targets. The call is posted to the
                // connector's handler, so the task completes later, not here.
                TaskCompletionSource source = new TaskCompletionSource<>();
                RequestReviewCall call = new RequestReviewCall( reviewService, source, source );
                ServiceCallRunnable runnable = new ServiceCallRunnable( connector, source, source, call );
                connector.getHandler().post( runnable );
                request = source.getTask();
            }
            // Both branches end in one Task, so the completion and failure listeners are attached
            // once, here.
            request.addOnCompleteListener( new ReviewAppListener( this, reviewHolder, 0 ) )
                    .addOnFailureListener( new ReviewFailureListener( this, 0 ) );
