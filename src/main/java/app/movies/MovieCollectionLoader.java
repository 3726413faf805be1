/*
 * Loads the first page of one trending list as soon as the view model is built. It reads the saved
 * app language, then picks one of four movie endpoints by the host fragment's tabType. It
 * subscribes a MovieDiscoverCallback that appends the results to the fragment's adapter on the
 * main thread.
 */
package app.movies;

import android.content.Context;

import app.loader.BaseViewModel;
import app.movietrailer.AuthHost;

import api.ApiClientHolder;

import collection.MovieCollectionFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * View model of a trending list: holds the language and loads page 1 of the host's tabType.
 * Later pages are requested by SwitchClickListener (12) from the list's "more" card.
 */
public final class MovieCollectionLoader extends BaseViewModel {
    public String language;

    /**
     * initialize() runs inside super(), before this constructor's own body. So language must not
     * get a field initializer, which would overwrite the value read there.
     */
    public MovieCollectionLoader(Context context, AuthHost authHost) {
        super(context, authHost);
    }

    @Override
    public final void initialize() {
        // With nothing saved under language_app, the requests ask for English ("en").
        language = context.getSharedPreferences("language_app", Context.MODE_PRIVATE).getString("language_app", "en");
        // host must be a MovieCollectionFragment; a tabType outside 0–3 starts no request at all.
        int tabType = ((MovieCollectionFragment) host).tabType;
        // tabType 0–3 picks the endpoint, and the callbacks are tagged 4–7 in the same order.
        switch (tabType) {
            case 0:
                // The network call runs on the io scheduler and the callback on the main thread,
                // since the callback changes the adapter.
                ApiClientHolder.getInstance().service.getPopularMovies("YOUR_API_KEY", 1, language)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MovieDiscoverCallback(this, 4));
                break;

            case 1:
                ApiClientHolder.getInstance().service.getNowPlayingMovies("YOUR_API_KEY", 1, language)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MovieDiscoverCallback(this, 5));
                break;

            case 2:
                ApiClientHolder.getInstance().service.getTopRatedMovies("YOUR_API_KEY", 1, language)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MovieDiscoverCallback(this, 6));
                break;

            case 3:
                ApiClientHolder.getInstance().service.getUpcomingMovies("YOUR_API_KEY", 1, language)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MovieDiscoverCallback(this, 7));
                break;
        }
    }
}
