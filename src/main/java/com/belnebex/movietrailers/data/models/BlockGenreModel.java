/*
 * Mutable holder for one block of movies: an int block type, a title and a list of Movie objects,
 * each with a getter and setter pair.
 */
package com.belnebex.movietrailers.data.models;

import java.util.ArrayList;

/**
 @suppress
 **/
public class BlockGenreModel
{
    private int typeBlock;
    private String titleBlock;
    /**
     * setMovieList stores the given list itself and getMovieList returns that same reference, so
     * changes made through either are shared.
     */
    private ArrayList<Movie> movieList;

    public ArrayList<Movie> getMovieList()
    {
        return movieList;
    }

    public String getTitleBlock()
    {
        return titleBlock;
    }

    public int getTypeBlock()
    {
        return typeBlock;
    }

    public void setMovieList( ArrayList<Movie> movieList )
    {
        this.movieList = movieList;
    }

    public void setTitleBlock( String titleBlock )
    {
        this.titleBlock = titleBlock;
    }

    public void setTypeBlock( int typeBlock )
    {
        this.typeBlock = typeBlock;
    }
}
