package com.belnebex.movietrailers.screen.favoriteactor;

import app.ui.binding.FrameBaseBinding2;

import favoriteactors.FavoriteActorFragment;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;

/**
 @suppress
 **/
public class FavoriteActorActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return 2131558434;
    }

    @Override
    public final void initViews()
    {
        AttributeHelper.replaceFragment( this, 2131362144, new FavoriteActorFragment() );
        // The binding must be a FrameBaseBinding2, or this cast throws ClassCastException.
        AttributeHelper.loadBanner( ( (FrameBaseBinding2) binding ).adContainerView );
    }
}
