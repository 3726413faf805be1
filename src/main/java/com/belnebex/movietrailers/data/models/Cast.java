package com.belnebex.movietrailers.data.models;

import java.io.Serializable;

/**
 @suppress
 **/
public class Cast implements Serializable
{
    /**
     * One actor of a movie's credits. Fields keep the TMDB JSON names and stay null unless filled
     * by deserialization.
     */
    private int id;
    private String original_name;
    private String character;
    private String profile_path;

    public int getId()
    {
        return id;
    }

    public String getOriginal_name()
    {
        return original_name;
    }

    public String getCharacter()
    {
        return character;
    }

    public String getProfile_path()
    {
        return profile_path;
    }
}
