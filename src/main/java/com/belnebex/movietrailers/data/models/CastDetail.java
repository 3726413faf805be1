package com.belnebex.movietrailers.data.models;

import java.io.Serializable;

/**
 @suppress
 **/
public class CastDetail implements Serializable
{
    /**
     * A TMDB person. Fields keep the JSON names and stay null unless filled by deserialization;
     * the no-arg constructor lets converters build it.
     */
    private int id;
    private String name;
    private String biography;
    private String birthday;
    private String place_of_birth;
    private String profile_path;

    public CastDetail()
    {
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getBiography()
    {
        return biography;
    }

    public String getBirthday()
    {
        return birthday;
    }

    public String getPlace_of_birth()
    {
        return place_of_birth;
    }

    public String getProfile_path()
    {
        return profile_path;
    }
}
