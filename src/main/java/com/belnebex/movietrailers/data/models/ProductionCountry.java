/*
 * Serializable, read-only pair of an ISO 3166-1 country code and a name, exposed through getters
 * only.
 */
package com.belnebex.movietrailers.data.models;

import java.io.Serializable;

/**
 @suppress
 **/
public class ProductionCountry implements Serializable
{
    private String iso_3166_1;
    private String name;

    public String getIso_3166_1()
    {
        return iso_3166_1;
    }

    public String getName()
    {
        return name;
    }
}
