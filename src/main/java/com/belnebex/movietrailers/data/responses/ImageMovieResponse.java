/*
 * Serializable result grouping an int id with three image lists of Backdrop, Logo and Poster
 * entries. Each field has a getter and a setter, so unlike the getter-only responses its lists can
 * be replaced after creation.
 */
package com.belnebex.movietrailers.data.responses;

import com.belnebex.movietrailers.data.models.Backdrop;
import com.belnebex.movietrailers.data.models.Logo;
import com.belnebex.movietrailers.data.models.Poster;

import java.io.Serializable;
import java.util.ArrayList;

/**
 @suppress
 **/
public class ImageMovieResponse implements Serializable
{
    private ArrayList<Backdrop> backdrops;
    private int id;
    private ArrayList<Logo> logos;
    private ArrayList<Poster> posters;

    public ArrayList<Backdrop> getBackdrops()
    {
        return backdrops;
    }

    public int getId()
    {
        return id;
    }

    public ArrayList<Logo> getLogos()
    {
        return logos;
    }

    public ArrayList<Poster> getPosters()
    {
        return posters;
    }

    /**
     * Setters store the given reference with no copy or null check, so passing null makes the
     * matching getter return null.
     */
    public void setBackdrops( ArrayList<Backdrop> backdrops )
    {
        this.backdrops = backdrops;
    }

    public void setId( int id )
    {
        this.id = id;
    }

    public void setLogos( ArrayList<Logo> logos )
    {
        this.logos = logos;
    }

    public void setPosters( ArrayList<Poster> posters )
    {
        this.posters = posters;
    }
}
