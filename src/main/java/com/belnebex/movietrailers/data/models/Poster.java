package com.belnebex.movietrailers.data.models;

import java.io.Serializable;

/**
 @suppress
 **/
public class Poster implements Serializable
{
    // One entry of ImageMovieResponse's image lists; the app reads none of its data.
}
