/*
 * Home screen that sets up a ViewPager driven by a HomePagerAdapter and the bottom navigation,
 * then deals with the notification permission and loads a banner. On API 33 and up, while
 * notifications are not granted, it either shows a rationale message bar or requests the
 * permission directly. The labeled block lets the rationale path skip that direct request. The
 * binding is typed as NavigationPagerBinding, so its views are reached without casts.
 */
package com.belnebex.movietrailers.screen.home;

import app.ui.binding.NavigationPagerBinding;

import homepager.HomePagerAdapter;
import homepager.HomePageCallback;

import navigation.NavigationItemListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;


import com.google.android.material.snackbar.Snackbar;

import util.AttributeHelper;

import java.lang.reflect.InvocationTargetException;

import app.dialogs.SwitchClickListener;

import app.movietrailer.BaseActivity;
import com.belnebex.movietrailers.R;

/**
 @suppress
 **/
public class HomeActivity extends BaseActivity<NavigationPagerBinding>
{
    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_home;
    }

    @Override
    public final void initViews()
    {
        HomePagerAdapter adapter = new HomePagerAdapter( this );
        binding.viewPager.setAdapter( adapter );
        // Swiping is turned off, so pages change only through code such as the navigation listener
        // or setCurrentItem.
        binding.viewPager.setUserInputEnabled( false );
        binding.viewPager.registerOnPageChangeCallback( new HomePageCallback( this, 0 ) );
        binding.viewPager.setCurrentItem( 0 );
        binding.bottomNavigationView.setOnItemSelectedListener( new NavigationItemListener( this, 17 ) );
        int sdkInt = Build.VERSION.SDK_INT;
        // The label exists so the rationale path can leave this block with break and skip the
        // direct request further down.
        notification:
        {
            // Only API 33 and up ask for this permission at runtime, and this block runs only
            // while it is not granted.
            if( sdkInt >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission( this, "android.permission.POST_NOTIFICATIONS" ) != PackageManager.PERMISSION_GRANTED )
            {
                boolean showRationale;
                // The outer check already guarantees API 33 or higher, so the result comes from
                // the activity's own shouldShowRequestPermissionRationale in the sdkInt >= 32
                // branch.
                if( sdkInt < 33 && TextUtils.equals( "android.permission.POST_NOTIFICATIONS",
                        "android.permission.POST_NOTIFICATIONS" ) )
                {
                    showRationale = false;
                }
                else if( sdkInt >= 32 )
                {
                    showRationale = shouldShowRequestPermissionRationale( "android.permission.POST_NOTIFICATIONS" );
                }
                else if( sdkInt == 31 )
                {
                    try
                    {
                        // Looks up shouldShowRequestPermissionRationale(String) on PackageManager
                        // by reflection; a missing method or a failed invocation falls back to the
                        // activity's method.
                        PackageManager packageManager = getApplication().getPackageManager();
                        Class[] parameterTypes = { String.class };
                        showRationale = (Boolean) PackageManager.class.getMethod( "shouldShowRequestPermissionRationale", parameterTypes )
                                .invoke( packageManager, "android.permission.POST_NOTIFICATIONS" );
                    }
                    catch( NoSuchMethodException | InvocationTargetException | IllegalAccessException e )
                    {
                        showRationale = shouldShowRequestPermissionRationale( "android.permission.POST_NOTIFICATIONS" );
                    }
                }
                else
                {
                    showRationale = shouldShowRequestPermissionRationale( "android.permission.POST_NOTIFICATIONS" );
                }
                // When true, the user is given an explanation first instead of seeing the system
                // dialog at once.
                if( showRationale )
                {
                    // Explain the permission in a message bar whose action asks for it
                    SwitchClickListener requestListener = new SwitchClickListener( this, 13 );
                    View view = findViewById( android.R.id.content );
                    String message = getString( R.string.notification_permission_rationale );
                    Snackbar messageBar = Snackbar.make( view, message, Snackbar.LENGTH_INDEFINITE );
                    messageBar.setAction( android.R.string.ok, requestListener );
                    messageBar.show();
                    // Leaving the block here means requestPermissions below is not called on this
                    // path.
                    break notification;
                }
                // The outcome is delivered to onRequestPermissionsResult with request code 34.
                ActivityCompat.requestPermissions( this, new String[]{ "android.permission.POST_NOTIFICATIONS" }, 34 );
            }
        }
        // Runs on every path, whether or not the permission block did anything.
        AttributeHelper.loadBanner( binding.adContainerView );
    }
}
