package testing;

import app.movietrailer.AdPolicy;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import api.ApiClientHolder;
import server.MovieServer;

/**
 * The movie server stand-in on this machine with the app pointed at it, ads loading, no
 * interstitial shown yet, nobody signed in and no Remote Config value; the server stops after the test.
 */
public final class ServedMovies extends ExternalResource {
    private final JsonObject data;
    public MovieServer server;

    /** The bundled movies.json. */
    public ServedMovies() {
        this(null);
    }

    /** Another catalogue (e.g. movies.json with one field changed). */
    public ServedMovies(JsonObject data) {
        this.data = data;
    }

    @Override
    protected void before() throws Throwable {
        server = (data == null ? MovieServer.create(0) : new MovieServer(data, 0)).start();
        ApiClientHolder.setBaseUrl(server.getBaseUrl());
        AdPolicy.reset();
        MobileAds.setTestLoadFailure(false);
        FirebaseAuth.getInstance().signOut();
        FirebaseRemoteConfig.getInstance().reset();
    }

    @Override
    protected void after() {
        MobileAds.setTestLoadFailure(false);
        server.stop();
    }
}
