/*
 * Screen that reads a genre id from its launching intent, keeps it in the public genreId field and
 * passes it to a MovieListFragment under the same ID_GENRE_MOVIE key.
 */
package com.belnebex.movietrailers.screen.entergenre;

import movies.MovieListFragment;

import android.os.Bundle;

import util.AttributeHelper;

import app.movietrailer.BaseActivity;
import com.belnebex.movietrailers.R;

/**
 @suppress
 **/
public class EnterGenreActivity extends BaseActivity
{
    public int genreId;

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_enter_genre;
    }

    @Override
    public final void initViews()
    {
        // Without the extra, genreId becomes 0 and that 0 is forwarded.
        genreId = getIntent().getIntExtra( "ID_GENRE_MOVIE", 0 );
        Bundle bundle = new Bundle();
        bundle.putInt( "ID_GENRE_MOVIE", genreId );
        MovieListFragment fragment = new MovieListFragment();
        fragment.setArguments( bundle );
        AttributeHelper.replaceFragment( this, R.id.followings, fragment );
    }
}
