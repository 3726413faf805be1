package com.belnebex.movietrailers.data.responses;

import java.io.Serializable;

/**
 @suppress
 **/
public class MovieDetailResponse implements Serializable
{
    /**
     * The detail call's extra facts about one movie. runtime is kept as text (minutes), since the
     * detail screen shows it as is; it is null unless filled by deserialization.
     */
    private String overview;
    private String runtime;

    public String getOverview()
    {
        return overview;
    }

    public String getRuntime()
    {
        return runtime;
    }
}
