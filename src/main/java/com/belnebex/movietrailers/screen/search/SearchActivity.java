/*
 * Search screen that, on initViews, puts a new SearchFragment into R.id.search_fragment_container.
 */
package com.belnebex.movietrailers.screen.search;

import app.search.SearchFragment;
import app.ui.binding.FrameHolderBinding;

import com.belnebex.movietrailers.R;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;

/**
 @suppress
 **/
public class SearchActivity extends BaseActivity<FrameHolderBinding>
{
    @Override
    public final int getLayoutId()
    {
        // This layout must contain the search_fragment_container view that initViews fills.
        return R.layout.activity_search;
    }

    @Override
    public final void initViews()
    {
        // The layout's root frame holds the search screen.
        AttributeHelper.replaceFragment( this, R.id.search_fragment_container, new SearchFragment() );
    }
}
