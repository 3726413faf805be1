/*
 * Screen that installs a FavoriteMovieFragment in its container and loads a banner ad; it takes
 * nothing from its intent.
 */
package com.belnebex.movietrailers.screen.favoritemovie;

import app.ui.binding.FrameContainerBindingBase;

import favoritemovies.FavoriteMovieFragment;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;
import com.belnebex.movietrailers.R;

/**
 @suppress
 **/
public class FavoriteMovieActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_favorite_movie;
    }

    @Override
    public final void initViews()
    {
        AttributeHelper.replaceFragment( this, R.id.homeAsObservations, new FavoriteMovieFragment() );
        // The binding must be a FrameContainerBindingBase, or this cast throws ClassCastException.
        AttributeHelper.loadBanner( ( (FrameContainerBindingBase) binding ).adContainerView );
    }
}
