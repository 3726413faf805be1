package com.belnebex.movietrailers.screen.billing;

import app.actions.BillingFragment;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;
import com.belnebex.movietrailers.R;

/**
 @suppress
 **/
public class BillingActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_billing;
    }

    @Override
    public final void initViews()
    {
        // This only installs a BillingFragment into the container. No intent extras are read or
        // passed on.
        AttributeHelper.replaceFragment( this, R.id.billing_container, new BillingFragment() );
    }
}
