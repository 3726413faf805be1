package com.belnebex.movietrailers.screen.favoriteactor;

import app.ui.binding.ActivityFavoriteActorBinding;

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
        // The binding must be a ActivityFavoriteActorBinding, or this cast throws ClassCastException.
        AttributeHelper.loadBanner( ( (ActivityFavoriteActorBinding) binding ).adContainerView );
    }
}
