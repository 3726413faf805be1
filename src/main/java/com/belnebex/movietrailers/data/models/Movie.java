package com.belnebex.movietrailers.data.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 @suppress
 **/
public class Movie implements Serializable
{
    /**
     * A TMDB movie as the list and detail calls return it. Fields keep the JSON names and are
     * filled by deserialization; the no-arg constructor lets converters build it.
     */
    private int id;
    private String title;
    private String original_title;
    private String overview;
    private String poster_path;
    private String backdrop_path;
    private String release_date;
    private float vote_average;
    private ArrayList<Integer> genre_ids;

    public Movie()
    {
    }

    public int getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public String getOriginal_title()
    {
        return original_title;
    }

    public String getOverview()
    {
        return overview;
    }

    public String getPoster_path()
    {
        return poster_path;
    }

    public String getBackdrop_path()
    {
        return backdrop_path;
    }

    public String getRelease_date()
    {
        return release_date;
    }

    public float getVote_average()
    {
        return vote_average;
    }

    public ArrayList<Integer> getGenre_ids()
    {
        return genre_ids;
    }
}
