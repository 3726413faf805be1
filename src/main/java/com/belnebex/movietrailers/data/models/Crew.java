package com.belnebex.movietrailers.data.models;

import java.io.Serializable;

/**
 @suppress
 **/
public class Crew implements Serializable
{
    // One crew member of CreditsMovieResponse; the app reads none of its data.
}
