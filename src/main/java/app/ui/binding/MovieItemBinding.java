/*
 * Binds one movie list item to a Movie, filling a poster image, a title, a vote average and a
 * release-date line. bindMovie stores the movie, sets dirty bit 1 and requests a rebind, while the
 * constructor sets bit 2 so the first pass runs even before any movie is given. executeBindings
 * reads and clears the flags under the lock, then copies the movie's fields into the views outside
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.belnebex.movietrailers.data.models.Movie;

import androidx.databinding.ViewDataBinding;
import util.Prefs;
import com.belnebex.movietrailers.R;

public final class MovieItemBinding extends MovieTemplateBindingBase {

    /**
     * Slots 5 to 11 come from these ids. Slots 0 to 4 have no entry here, yet the constructor
     * still reads them.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;
    /**
     * The slot 4 view that shows the release-date text, kept in this class rather than in the
     * base.
     */
    public final TextView mboundView4;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.movie_info_layout, 5);
        sViewIds.put(R.id.rating_layout, 6);
        sViewIds.put(R.id.rating_icon, 7);
        sViewIds.put(R.id.movie_card, 8);
        sViewIds.put(R.id.movie_ad_container, 9);
        sViewIds.put(R.id.movie_ad_shimmer, 10);
        sViewIds.put(R.id.ad_template, 11);
    }

    public MovieItemBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 12, sViewIds));
    }

    private MovieItemBinding(View rootView, Object[] views) {
        super(rootView
                , (TemplateView) views[11]
                , (CardView) views[8]
                , (FrameLayout) views[9]
                , (ImageView) views[1]
                , (LinearLayout) views[0]
                , (RelativeLayout) views[5]
                , (ShimmerFrameLayout) views[10]
                , (TextView) views[3]
                , (TextView) views[2]
        );
        // not kept in fields; cast only to check the view types
        ImageView unboundImage = (ImageView) views[7];
        RelativeLayout unboundLayout = (RelativeLayout) views[6];
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView4 = (TextView) views[4];
        this.mboundView4.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(rootView);
        // mark everything dirty and schedule a rebind
        synchronized (this) {
            // Value 2 marks the initial binding and falls inside the 3L mask in executeBindings,
            // so the first rebind writes every view even when no movie is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Movie movie = this.movie;
        // Mask 3 covers bit 1 from bindMovie and bit 2 from construction: flags of 1, 2 or 3 all
        // give a nonzero result, so any of them refreshes the views.
        long movieDirty = dirtyFlags & 3L;
        String releaseDate = null;
        String movieTitle;
        String posterPath = null;
        float voteAverage;
        String releaseDateText;

        if (movieDirty != 0L) {
            if (movie != null) {
                releaseDate = movie.getRelease_date();
                movieTitle = movie.getTitle();
                posterPath = movie.getPoster_path();
                voteAverage = movie.getVote_average();
            } else {
                voteAverage = 0.0F;
                movieTitle = null;
            }
            releaseDateText = this.mboundView4.getResources().getString(R.string.release_date_label) + " " + releaseDate;
        } else {
            movieTitle = null;
            voteAverage = 0.0F;
            releaseDateText = null;
        }
        // Views are written only after the lock is released, and only when the mask matched, so a
        // pass with no relevant bit set changes nothing.
        if (movieDirty != 0L) {
            util.ImageLoader.loadImage(this.imageView, posterPath);
            Prefs.setText(this.mboundView4, releaseDateText);
            this.subtitleView.setText(String.valueOf(voteAverage));
            Prefs.setText(this.titleView, movieTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void bindMovie(Movie movie) {
        this.movie = movie;
        synchronized (this) {
            // OR keeps bit 2 set if the initial pass has not run yet.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

}
