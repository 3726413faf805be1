package com.belnebex.movietrailers.screen.login;

import app.movietrailer.BaseActivity;
import app.signin.SignInFragment;
import app.ui.binding.FrameBaseBinding;

import com.belnebex.movietrailers.R;

import util.AttributeHelper;

/**
 * Login screen: hosts SignInFragment in the layout's container. It closes itself once the user is
 * signed in (SuccessHandler 0).
 */
public class LoginActivity extends BaseActivity
{
    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_login;
    }

    @Override
    public final void initViews()
    {
        FrameBaseBinding frameBinding = (FrameBaseBinding) binding;
        AttributeHelper.setupContainer( frameBinding.getRoot() );
        AttributeHelper.replaceFragment( this, frameBinding.container.getId(), new SignInFragment() );
    }
}
