/*
 * Serializable, getter-only result pairing an int id with lists of Cast and Crew entries; the
 * getters hand back the stored lists themselves, and an unset field reads as null, or 0 for id.
 */
package com.belnebex.movietrailers.data.responses;

import com.belnebex.movietrailers.data.models.Cast;
import com.belnebex.movietrailers.data.models.Crew;

import java.io.Serializable;
import java.util.ArrayList;

/**
 @suppress
 **/
public class CreditsMovieResponse implements Serializable
{
    private int id;
    private ArrayList<Cast> cast;
    private ArrayList<Crew> crew;

    public ArrayList<Cast> getCast()
    {
        return cast;
    }

    public ArrayList<Crew> getCrew()
    {
        return crew;
    }

    public int getId()
    {
        return id;
    }
}
