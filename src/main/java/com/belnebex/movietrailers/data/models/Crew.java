package com.belnebex.movietrailers.data.models;

import java.io.Serializable;

/**
 @suppress
 **/
public class Crew implements Serializable
{
    /**
     * One crew member of a movie's credits. Filled by deserialization only.
     */
    private int id;
    private String name;
    private String job;
}
