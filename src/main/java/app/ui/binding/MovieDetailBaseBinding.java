/*
 * Holds the movie detail screen's views and its three bound variables for
 * MovieDetailFragmentBinding, which maps the views from the layout and passes them in.
 * movieViewModel supplies four observed fields. movie and movieDetailResponse are plain
 * references, read only when a pass runs with their dirty bits set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDetailResponse;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.databinding.ViewDataBinding;

import app.movietrailers.detail.MoviePresenter;

public abstract class MovieDetailBaseBinding extends ViewDataBinding {

    /**
     * Only its trailersAvailable, isLoadingDetail, discoverLoading and overviewText fields are
     * read. Each one is registered at its own observed index, 0 to 3.
     */
    public MoviePresenter movieViewModel;
    /**
     * Read when a pass has bit 0x40 or 0x80 set. A null movie sends null URLs and texts to the
     * loaders, and the rating becomes 0.0.
     */
    public Movie movie;
    /**
     * Supplies only the runtime text, and is read when bit 0x10 or 0x80 is set.
     */
    public MovieDetailResponse movieDetailResponse;

    public final FrameLayout favoriteContainer;
    public final FrameLayout castContainer;
    public final FrameLayout trailerContainer;
    public final ImageView backdropImage;
    public final ImageView posterImage;
    public final RiveAnimationView riveView;
    public final RelativeLayout genresContainer;
    public final RelativeLayout trailerInfoContainer;
    public final RelativeLayout overviewContainer;
    public final RecyclerView castRecycler;
    public final RecyclerView similarRecycler;
    public final RecyclerView reviewRecycler;
    public final TextView overviewText;
    public final TextView originalTitleText;
    public final TextView ratingText;
    public final TextView releaseDateText;
    public final TextView runtimeText;
    public final YouTubePlayerView trailerPlayer;

    /**
     * Many of these views share a type, so the parameter order decides which field each one lands
     * in. Swapping two arguments compiles but binds the wrong view.
     */
    public MovieDetailBaseBinding(View root, FrameLayout favoriteContainer, FrameLayout castContainer, FrameLayout trailerContainer, ImageView backdropImage, ImageView posterImage, RiveAnimationView riveView, RelativeLayout genresContainer, RelativeLayout trailerInfoContainer, RelativeLayout overviewContainer, RecyclerView castRecycler, RecyclerView similarRecycler, RecyclerView reviewRecycler, TextView overviewText, TextView originalTitleText, TextView ratingText, TextView releaseDateText, TextView runtimeText, YouTubePlayerView trailerPlayer) {
        // Count 4 matches the observed indices 0 to 3 handled by MovieDetailFragmentBinding.onFieldChange.
        super(null, root, 4);
        this.favoriteContainer = favoriteContainer;
        this.castContainer = castContainer;
        this.trailerContainer = trailerContainer;
        this.backdropImage = backdropImage;
        this.posterImage = posterImage;
        this.riveView = riveView;
        this.genresContainer = genresContainer;
        this.trailerInfoContainer = trailerInfoContainer;
        this.overviewContainer = overviewContainer;
        this.castRecycler = castRecycler;
        this.similarRecycler = similarRecycler;
        this.reviewRecycler = reviewRecycler;
        this.overviewText = overviewText;
        this.originalTitleText = originalTitleText;
        this.ratingText = ratingText;
        this.releaseDateText = releaseDateText;
        this.runtimeText = runtimeText;
        this.trailerPlayer = trailerPlayer;
    }
}
