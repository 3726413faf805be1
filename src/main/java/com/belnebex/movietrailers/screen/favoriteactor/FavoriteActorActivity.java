/*
 * Screen that installs a FavoriteActorFragment in its container and loads a banner ad into the
 * binding's ad container; it reads no intent extras.
 */
package com.belnebex.movietrailers.screen.favoriteactor;

import app.ui.binding.ActivityFavoriteActorBinding;

import favoriteactors.FavoriteActorFragment;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;
import com.belnebex.movietrailers.R;

/**
 @suppress
 **/
public class FavoriteActorActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_favorite_actor;
    }

    @Override
    public final void initViews()
    {
        // replaceFragment runs first, so the fragment is already in place if the cast on the next
        // line fails.
        AttributeHelper.replaceFragment( this, R.id.followings_item, new FavoriteActorFragment() );
        // The binding must be a ActivityFavoriteActorBinding, or this cast throws ClassCastException.
        AttributeHelper.loadBanner( ( (ActivityFavoriteActorBinding) binding ).adContainerView );
    }
}
