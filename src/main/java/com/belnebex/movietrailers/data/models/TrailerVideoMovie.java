package com.belnebex.movietrailers.data.models;

import java.io.Serializable;

/**
 @suppress
 **/
public class TrailerVideoMovie implements Serializable
{
    /**
     * One video of a movie. key is the YouTube video id; a new instance has every field null,
     * which the detail screen reads as "no trailer".
     */
    private String key;
    private String name;
    private String type;

    public TrailerVideoMovie()
    {
    }

    public String getKey()
    {
        return key;
    }

    public String getName()
    {
        return name;
    }

    public String getType()
    {
        return type;
    }
}
