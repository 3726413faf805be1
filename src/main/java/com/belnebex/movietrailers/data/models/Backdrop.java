package com.belnebex.movietrailers.data.models;

import java.io.Serializable;

/**
 @suppress
 **/
public class Backdrop implements Serializable
{
    /**
     * One image of a movie's image list; file_path is relative to the image host. Filled by
     * deserialization only.
     */
    private String file_path;
}
