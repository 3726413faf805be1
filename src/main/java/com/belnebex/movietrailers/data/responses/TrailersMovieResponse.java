/*
 * Serializable, getter-only result pairing an int id with a list of TrailerVideoMovie results; an
 * unset list reads as null.
 */
package com.belnebex.movietrailers.data.responses;

import com.belnebex.movietrailers.data.models.TrailerVideoMovie;

import java.io.Serializable;
import java.util.ArrayList;

/**
 @suppress
 **/
public class TrailersMovieResponse implements Serializable
{
    private int id;
    private ArrayList<TrailerVideoMovie> results;

    public int getId()
    {
        return id;
    }

    public ArrayList<TrailerVideoMovie> getResults()
    {
        return results;
    }
}
