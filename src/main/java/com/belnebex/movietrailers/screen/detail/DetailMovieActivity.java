/*
 * Detail screen that reads a Movie from its launching intent, forwards it to a MovieDetailFragment
 * under the same MOVIE_DETAIL key, then logs analytics events. countDisplayInSession bumps the
 * session counter in myApplication before openAppAfterFourTimes reads it, and that order decides
 * whether an in-app review flow is requested.
 */
package com.belnebex.movietrailers.screen.detail;

import app.movietrailers.detail.ExtrasCompat;
import app.movietrailers.detail.MovieDetailFragment;
import app.movietrailers.detail.ReviewAppListener;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.data.models.Movie;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;
import com.belnebex.movietrailers.R;

/**
 @suppress
 **/
public class DetailMovieActivity extends BaseActivity
{
    public FirebaseAnalytics analytics;

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_detail_movie;
    }

    @Override
    public final void initViews()
    {
        Movie movie;
        // From API 33 the movie is read through ExtrasCompat; earlier versions use the untyped
        // getSerializableExtra with a cast.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU )
        {
            movie = (Movie) ExtrasCompat.getMovieFromIntent( this.getIntent() );
        }
        else
        {
            movie = (Movie) this.getIntent().getSerializableExtra( "MOVIE_DETAIL" );
        }
        // Must be assigned before logScreen and the two other helpers, since each calls logEvent
        // on it.
        this.analytics = FirebaseAnalytics.getInstance( this );
        MovieDetailFragment fragment = new MovieDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable( "MOVIE_DETAIL", movie );
        fragment.setArguments( bundle );
        AttributeHelper.replaceFragment( this, R.id.detail_movie_container, fragment );
        logScreen();
        countDisplayInSession();
        openAppAfterFourTimes();
    }

    private void logScreen()
    {
        String eventName = "go_detail_screen";
        // A lifetime count kept in SharedPreferences: a stored 2 becomes 3, is saved with apply(),
        // and the event go_detail_screen_3 is logged.
        int value = this.getSharedPreferences( eventName, Context.MODE_PRIVATE ).getInt( eventName, 0 ) + 1;
        this.getSharedPreferences( eventName, Context.MODE_PRIVATE ).edit().putInt( eventName, value ).apply();
        eventName += "_" + value;
        this.analytics.logEvent( eventName, null );
    }

    private void countDisplayInSession()
    {
        // Incremented before both events, so the first detail screen in a session logs
        // count_in_session_1 and openAppAfterFourTimes then sees a count of 1.
        myApplication.adDisplayCount = myApplication.adDisplayCount + 1;
        String eventName = "count_in_session_";
        eventName += this.myApplication.adDisplayCount;
        this.analytics.logEvent( eventName, null );
    }

    private void openAppAfterFourTimes()
    {
        String eventName = "openTimeApp_";
        eventName += this.myApplication.openCount + "_countInSession_" + this.myApplication.adDisplayCount;
        this.analytics.logEvent( eventName, null );
        int countDetail = this.myApplication.adDisplayCount;
        // A review flow is requested only when openCount is exactly 4 and this is the first detail
        // screen of the session; with openCount 4 and a count of 2, openTimeApp_4_countInSession_2
        // is logged but no review is requested.
        if( myApplication.openCount == 4 && countDetail == 1 )
        {
            Context applicationContext = this.getApplicationContext();
            Context context = applicationContext == null ? this : applicationContext;
            ReviewManager reviewManager = ReviewManagerFactory.create( context );
            this.analytics.logEvent( "reviewApp_request", null );
            Task request = reviewManager.requestReviewFlow();
            request.addOnCompleteListener( new ReviewAppListener( this, reviewManager, 0 ) );
        }
    }
}
