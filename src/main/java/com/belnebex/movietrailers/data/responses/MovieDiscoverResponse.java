package com.belnebex.movietrailers.data.responses;

import com.belnebex.movietrailers.data.models.Movie;

import java.io.Serializable;
import java.util.ArrayList;

/**
 @suppress
 **/
public class MovieDiscoverResponse implements Serializable
{
    /**
     * One page of a paged movie list (discover, search, similar, the trending lists). Fields keep
     * the JSON names; results is null, not empty, when never populated.
     */
    private int page;
    private ArrayList<Movie> results;
    private int total_pages;

    public int getPage()
    {
        return page;
    }

    public ArrayList<Movie> getResults()
    {
        return results;
    }

    public int getTotal_pages()
    {
        return total_pages;
    }
}
