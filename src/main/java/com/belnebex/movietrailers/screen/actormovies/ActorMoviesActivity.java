/*
 * Screen that hosts an ActorDetailFragment for one actor id taken from its launching intent, then
 * loads a banner into the layout's ad container.
 */
package com.belnebex.movietrailers.screen.actormovies;

import app.screen.common.ActorDetailFragment;

import app.ui.binding.FrameContainerBinding;

import android.os.Bundle;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;
import com.belnebex.movietrailers.R;

/**
 @suppress
 **/
public class ActorMoviesActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_actor_movies;
    }

    @Override
    public final void initViews()
    {
        // A missing ACTOR extra yields 0, and that 0 is still passed on to the fragment.
        int idActor = getIntent().getIntExtra( "ACTOR", 0 );
        ActorDetailFragment fragment = new ActorDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt( "ACTOR", idActor );
        fragment.setArguments( bundle );
        AttributeHelper.replaceFragment( this, R.id.actor_movies_container, fragment );
        // The binding must be a FrameContainerBinding, or this cast throws ClassCastException.
        AttributeHelper.loadBanner( ( (FrameContainerBinding) binding ).adContainerView );
    }
}
