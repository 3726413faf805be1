package com.belnebex.movietrailers.screen.billing;

import app.actions.BillingFragment;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;

/**
 @suppress
 **/
public class BillingActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return 2131558429;
    }

    @Override
    public final void initViews()
    {
        // This only installs a BillingFragment into the container. No intent extras are read or
        // passed on.
        AttributeHelper.replaceFragment( this, 2131362138, new BillingFragment() );
    }
}
