package com.belnebex.movietrailers.screen.detail;

import logging.ServiceLogger;

import app.movietrailers.detail.ExtrasCompat;
import app.movietrailers.detail.MovieDetailFragment;
import app.movietrailers.detail.ReviewAppListener;
import moviedetail.ReviewFailureListener;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.r_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.data.models.Movie;

import util.AttributeHelper;

import java.util.HashMap;
import java.util.Locale;

import reviewflow.ReviewHolder;

import review.RequestReviewCall;
import review.ReviewService;

import service.ServiceCallRunnable;
import service.ServiceConnector;

import reviewerror.ReviewErrorCodes;

import app.movietrailer.BaseActivity;

/**
 @suppress
 **/
public class DetailMovieActivity extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;

    public FirebaseAnalytics analytics;

    @Override
    public final int getLayoutId()
    {
        return 2131558432;
    }

    @Override
    public final void initViews()
    {
        Movie movie;
        // From API 33 the movie comes through ExtrasCompat. Older versions read the serializable
        // "MOVIE_DETAIL" extra, which is null when absent, and that null is passed on to the
        // fragment.
        if( Build.VERSION.SDK_INT >= 33 )
        {
            movie = (Movie) ExtrasCompat.getMovieFromIntent( this.getIntent() );
        }
        else
        {
            movie = (Movie) this.getIntent().getSerializableExtra( "MOVIE_DETAIL" );
        }
        // This must be set before the three logging calls below, since all of them use it.
        this.analytics = FirebaseAnalytics.getInstance( this );
        MovieDetailFragment fragment = new MovieDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable( "MOVIE_DETAIL", movie );
        fragment.setArguments( bundle );
        AttributeHelper.replaceFragment( this, 2131362142, fragment );
        logScreen();
        countDisplayInSession();
        openAppAfterFourTimes();
    }

    /**
     * Keeps a visit counter in shared preferences, with the file name and key the same string, and
     * builds an event name from it. A missing counter counts as 0, so the first visit gives
     * "go_detail_screen_1" and the third "go_detail_screen_3".
     */
    private void logScreen()
    {
        String className = "go_detail_screen";
        int value = this.getSharedPreferences( className, Context.MODE_PRIVATE ).getInt( className, 0 ) + 1;
        this.getSharedPreferences( className, Context.MODE_PRIVATE ).edit().putInt( className, value ).apply();
        className += "_" + value;
        this.analytics.a( null, className );
    }

    /**
     * Increments the application-wide adDisplayCount, which is not saved here. The second detail
     * screen in a session gives "count_in_session_2".
     */
    private void countDisplayInSession()
    {
        application.adDisplayCount = application.adDisplayCount + 1;
        String className = "count_in_session_";
        className += this.application.adDisplayCount;
        this.analytics.a( null, className );
    }

    /**
     * This must run after countDisplayInSession. The review request starts only when openCount is
     * exactly 4 and this is the first detail screen of the session, so adDisplayCount is 1.
     */
    private void openAppAfterFourTimes()
    {
        String className = "openTimeApp_";
        className += this.application.openCount + "_countInSession_" + this.application.adDisplayCount;
        this.analytics.a( null, className );
        int countDetail = this.application.adDisplayCount;
        if( application.openCount == 4 && countDetail == 1 )
        {
            Context applicationContext = this.getApplicationContext();
            // Fall back to the activity itself when there is no application context.
            Context context = applicationContext == null ? this : applicationContext;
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
        }
    }
}
