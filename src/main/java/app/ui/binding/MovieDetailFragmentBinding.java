/*
 * Binds the movie detail layout by tracking dirty bits in dirtyFlags, which onFieldChange and
 * executeBindings share under the object's lock. The constructor maps 37 slots of views, hands 18
 * of them to the superclass, keeps slot 8 as riveView3, seeds bit 0x80 and schedules a pass. Each
 * pass takes a snapshot of the flags, clears them, and then re-reads and rewrites only the groups
 * whose masks match: 0x90 for the runtime, 0xa1, 0xa2, 0xa4 and 0xa8 for the four observed fields,
 * and 0xc0 for the movie fields. onFieldChange sets one low bit per observed field, so a single
 * change refreshes a single view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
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

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.movietrailers.detail.MoviePresenter;

import util.Prefs;
import com.belnebex.movietrailers.R;

/**
 * Four observed view-model fields drive three visibilities and overviewText. movie fills the images,
 * rating, original title and release date, and movieDetailResponse fills the runtime.
 */
public final class MovieDetailFragmentBinding extends MovieDetailBaseBinding {

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;
    /**
     * Slot 8 of the mapped views. It is shown while the presenter's discoverLoading is true.
     */
    public final RiveAnimationView riveView3;

    /**
     * Maps layout ids to slots 11 to 36 of the 37-slot array. Slots 1 to 10 are not listed, and
     * the constructor takes them by fixed index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overview_container, 11);
        sViewsWithIds.put(R.id.trailer_player, 12);
        sViewsWithIds.put(R.id.detail_view_13, 13);
        sViewsWithIds.put(R.id.detail_view_14, 14);
        sViewsWithIds.put(R.id.detail_view_15, 15);
        sViewsWithIds.put(R.id.detail_view_16, 16);
        sViewsWithIds.put(R.id.detail_favorite_rive_view, 17);
        sViewsWithIds.put(R.id.content_container, 18);
        sViewsWithIds.put(R.id.detail_view_19, 19);
        sViewsWithIds.put(R.id.detail_view_20, 20);
        sViewsWithIds.put(R.id.detail_view_21, 21);
        sViewsWithIds.put(R.id.detail_view_22, 22);
        sViewsWithIds.put(R.id.rating_layout, 23);
        sViewsWithIds.put(R.id.rating_icon, 24);
        sViewsWithIds.put(R.id.detail_view_25, 25);
        sViewsWithIds.put(R.id.detail_view_26, 26);
        sViewsWithIds.put(R.id.similar_recycler, 27);
        sViewsWithIds.put(R.id.cast_container, 28);
        sViewsWithIds.put(R.id.detail_view_29, 29);
        sViewsWithIds.put(R.id.detail_view_30, 30);
        sViewsWithIds.put(R.id.close_icon, 31);
        sViewsWithIds.put(R.id.detail_view_32, 32);
        sViewsWithIds.put(R.id.cast_recycler, 33);
        sViewsWithIds.put(R.id.detail_view_34, 34);
        sViewsWithIds.put(R.id.review_recycler, 35);
        sViewsWithIds.put(R.id.trailer_container, 36);
    }

    public MovieDetailFragmentBinding(View root) {
        // 37 is one more than the highest slot used here, 36.
        this(root, ViewDataBinding.mapBindings(root, 37, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the superclass.
    private MovieDetailFragmentBinding(View root, Object[] bindings) {
        // Slots 1 to 10 are exactly the views that the pass writes. Slot 8 is kept below as
        // riveView3 instead of being passed up, and slot 17 becomes the superclass's riveView.
        super(root, (FrameLayout) bindings[18], (FrameLayout) bindings[28], (FrameLayout) bindings[36], (ImageView) bindings[1], (ImageView) bindings[2], (RiveAnimationView) bindings[17], (RelativeLayout) bindings[10], (RelativeLayout) bindings[9], (RelativeLayout) bindings[11], (RecyclerView) bindings[33], (RecyclerView) bindings[27], (RecyclerView) bindings[35], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (YouTubePlayerView) bindings[12]);
        // Replaced by 0x80 below, before the scheduled pass runs.
        this.dirtyFlags = -1L;
        // Tags are cleared on the root and on exactly the views that executeBindings() writes.
        this.backdropImage.setTag(null);
        this.posterImage.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.riveView3 = (RiveAnimationView) bindings[8];
        this.riveView3.setTag(null);
        this.genresContainer.setTag(null);
        this.trailerInfoContainer.setTag(null);
        this.overviewText.setTag(null);
        this.originalTitleText.setTag(null);
        this.ratingText.setTag(null);
        this.releaseDateText.setTag(null);
        this.runtimeText.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // 0x80 is in every mask used by executeBindings(), so the first pass evaluates and writes
            // everything.
            dirtyFlags = 128L;
        }

        // The first pass is deferred, so movie, movieDetailResponse and movieViewModel can all be
        // set first and then read by that pass.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a field change reported during this
        // pass sets a fresh bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // field references
        MovieDetailResponse movieDetailResponse = this.movieDetailResponse;
        MoviePresenter movieViewModel = this.movieViewModel;
        Movie movie = this.movie;

        // value cache
        boolean trailersAvailable = false;
        boolean discoverLoading = false;
        boolean isLoadingDetail = false;

        // calculated values
        String backdropUrl = null;
        float vote = 0.0F;
        int genresVisibility = 0;
        int riveView3Visibility = 0;
        String originalTitle = null;
        String runtime = null;
        String overview = null;
        String releaseDate = null;
        String posterUrl = null;
        int trailerInfoVisibility = 0;

        // calculations
        if ((dirtyFlags & 0x90L) != 0) {

            // A null response leaves runtime null, and that null is still passed to bindText
            // below.
            if (movieDetailResponse != null) {
                runtime = movieDetailResponse.getRuntime();
            }
        }
        // 0xaf = 0x80 | 0x20 | 0x0f covers the construction bit, bit 0x20 and the four bits onFieldChange()
        // sets, one per observed field.
        if ((dirtyFlags & 0xafL) != 0) {
            // If movieViewModel is null, every field below stays null and each index is registered
            // with null. The defaults then apply: trailer info, genres and riveView3 are gone, and
            // the overview text is null.
            ObservableBoolean trailersAvailableField = null;
            // Each sub-block pairs one observed index with its bit: 0 with 1, 1 with 2, 2 with 4,
            // and 3 with 8. The same pairs appear in onFieldChange().
            if ((dirtyFlags & 0xa1L) != 0) {

                if (movieViewModel != null) {
                    trailersAvailableField = movieViewModel.trailersAvailable;
                }

                // Registering at index 0 makes a later change of this field arrive in
                // onFieldChange as index 0. Registering a different object, or null, replaces the
                // earlier listener at that index.
                updateRegistration(0, trailersAvailableField);

                if (trailersAvailableField != null) {
                    trailersAvailable = trailersAvailableField.get();
                }
                // The 0x2000 and 0x1000 bits go only into the local copy taken above, so
                // hasPendingBindings never sees them.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (trailersAvailable) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // 0 is View.VISIBLE and 8 is View.GONE, so the trailer info shows only while
                // trailers are available.
                if (trailersAvailable) {
                    trailerInfoVisibility = 0;
                } else {
                    trailerInfoVisibility = 8;
                }
            }
            ObservableBoolean isLoadingDetailField = null;

            if ((dirtyFlags & 0xa2L) != 0) {

                if (movieViewModel != null) {
                    isLoadingDetailField = movieViewModel.isLoadingDetail;
                }

                updateRegistration(1, isLoadingDetailField);

                if (isLoadingDetailField != null) {
                    isLoadingDetail = isLoadingDetailField.get();
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (isLoadingDetail) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // The genres container is gone while isLoadingDetail is false and visible while it
                // is true.
                if (!isLoadingDetail) {
                    genresVisibility = 8;
                } else {
                    genresVisibility = 0;
                }
            }
            ObservableBoolean discoverLoadingField = null;

            if ((dirtyFlags & 0xa4L) != 0) {

                if (movieViewModel != null) {
                    discoverLoadingField = movieViewModel.discoverLoading;
                }

                updateRegistration(2, discoverLoadingField);

                if (discoverLoadingField != null) {
                    discoverLoading = discoverLoadingField.get();
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (discoverLoading) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // riveView3 is visible only while discoverLoading is true.
                if (!discoverLoading) {
                    riveView3Visibility = 8;
                } else {
                    riveView3Visibility = 0;
                }
            }
            ObservableField<String> overviewTextField = null;
            // Unlike the other three fields, this one is an ObservableField<String>. Its value
            // goes to overviewText unchanged, and a null field or a null value gives a null text.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (movieViewModel != null) {
                    overviewTextField = movieViewModel.overviewText;
                }

                updateRegistration(3, overviewTextField);


                if (overviewTextField != null) {
                    overview = (String) overviewTextField.get();
                }
            }
        }
        // onFieldChange never sets 0x40 or 0x80. A change inside the same Movie object therefore
        // appears only after one of those bits is set some other way.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (movie != null) {
                originalTitle = movie.getOriginal_title();
                backdropUrl = movie.getBackdrop_path();
                releaseDate = movie.getRelease_date();
                vote = movie.getVote_average();
                posterUrl = movie.getPoster_path();
            }
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            util.ImageLoader.loadImage(this.backdropImage, backdropUrl);
            util.ImageLoader.loadImage(this.posterImage, posterUrl);
            Prefs.bindText(this.originalTitleText, originalTitle);
            // String.valueOf turns a vote of 7.5f into "7.5". With no movie, vote stays 0.0F and
            // the text reads "0.0".
            this.ratingText.setText(String.valueOf(vote));
            Prefs.bindText(this.releaseDateText, releaseDate);
        }
        // Each view is written under the same mask its value was computed under, so no view is
        // ever set from a default whose computation was skipped.
        if ((dirtyFlags & 0xa4L) != 0) {
            this.riveView3.setVisibility(riveView3Visibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.genresContainer.setVisibility(genresVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.trailerInfoContainer.setVisibility(trailerInfoVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            Prefs.bindText(this.overviewText, overview);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            Prefs.bindText(this.runtimeText, runtime);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until the first pass, and after any onFieldChange that
        // returned true, until the next pass clears the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object obj) {
        // Index 0 is trailersAvailable, 1 is isLoadingDetail, 2 is discoverLoading and 3 is
        // overviewText, matching the updateRegistration calls, and each index sets bit 1 << index.
        // For example, index 2 sets 4. The next pass then finds 4 & 0xa4 nonzero while 0x90, 0xa1,
        // 0xa2, 0xa8 and 0xc0 all give zero, so only riveView3 is updated.
        switch (index) {
            case 0: {
                ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                // Only fieldId 0, the notification for a change of the whole value, counts.
                // Returning true makes the library schedule a pass.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                ObservableField<String> observableString = (ObservableField<String>) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                break;
            }
            default:
                break;
        }
        // Unknown indices and other field ids end here, return false, and leave the flags
        // unchanged.
        return false;
    }


}
