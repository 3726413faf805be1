package com.belnebex.movietrailers.screen.favoritemovie;

import app.ui.binding.FrameContainerBindingBase;

import favoritemovies.FavoriteMovieFragment;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;

/**
 @suppress
 **/
public class FavoriteMovieActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return 2131558435;
    }

    @Override
    public final void initViews()
    {
        AttributeHelper.replaceFragment( this, 2131362145, new FavoriteMovieFragment() );
        // The binding must be a FrameContainerBindingBase, or this cast throws ClassCastException.
        AttributeHelper.loadBanner( ( (FrameContainerBindingBase) binding ).adContainerView );
    }
}
