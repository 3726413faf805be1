/*
 * Backs a RecyclerView with a list that is owned outside the adapter: MovieDiscoverCallback
 * appends each fetched page to movies, sets lastPageReached when paging ends, and calls
 * notifyDataSetChanged. Every row inflates the same item_movie card. onBindViewHolder uses the
 * position to choose which half of the card is visible, so movie rows and the footer row can share
 * recycled holders.
 */
package app.movies.list;

import app.dialogs.MultiClickListener;
import app.dialogs.SwitchClickListener;
import app.genre.MovieClickListener;
import app.genre.MovieViewHolder;
import app.movies.MovieClickHandler;
import app.ui.binding.MovieCardBinding;
import app.ui.binding.MovieCardBindingBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.movietrailers.data.models.Movie;

import java.util.List;
import com.belnebex.movietrailers.R;

/**
 * Trending movie grid on the item_movie card. While more pages remain, a trailing "more" card
 * loads the next one (SwitchClickListener 12); a poster tap goes through MultiClickListener 5.
 */
public final class MoviePagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is a raw list, and onBindViewHolder casts each element to Movie. MovieDiscoverCallback
     * adds to this same list object, so pages build up in place.
     */
    public final List movies;
    /**
     * The same handler twice: MultiClickListener 5 calls it as a click listener, and
     * SwitchClickListener 12 reads its fragment.
     */
    public final MovieClickListener movieClickListener;
    public final MovieClickHandler handler;

    /**
     * Starts at 1, the page MovieCollectionLoader requests first.
     */
    public int page = 1;
    /**
     * Set by MovieDiscoverCallback when an empty or final page arrives. Once it is true,
     * getItemCount stops counting the footer.
     */
    public boolean lastPageReached = false;

    public MoviePagingAdapter(List movies, MovieClickHandler handler) {
        this.movies = movies;
        this.movieClickListener = handler;
        this.handler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        MovieCardBindingBase binding = (MovieCardBindingBase) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_movie,
                parent, false
        );

        MovieViewHolder holder = new MovieViewHolder(binding.getRoot());
        // onBindViewHolder reads vh.binding, so the binding is attached before the holder is
        // returned.
        holder.binding = binding;
        return holder;
    }

    @Override
    public int getItemCount() {
        // The "more" card follows the movies once a page has arrived, until the last page.
        boolean hasFooter = !this.movies.isEmpty() && !this.lastPageReached;
        // Example: with 20 movies on a list that is not finished, the count is 21 and position 20
        // is the footer. Once lastPageReached is true, the count is 20. An empty list gives 0, so
        // no lone footer shows before the first page arrives.
        return hasFooter ? this.movies.size() + 1 : this.movies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        MovieViewHolder vh = (MovieViewHolder) holder;

        // Only the extra row that getItemCount adds can reach here, at position movies.size().
        if (pos >= this.movies.size()) {
            // Both halves are set on every bind because a recycled holder may last have shown the
            // other kind of row.
            vh.binding.rightCard.setVisibility(View.GONE);
            vh.binding.leftCard.setVisibility(View.VISIBLE);

            // setOnClickListener keeps one listener, so this replaces any movie listener left from
            // an earlier bind.
            vh.itemView.setOnClickListener(
                    new SwitchClickListener(this, 12)
            );
        } else {
            vh.binding.rightCard.setVisibility(View.VISIBLE);
            vh.binding.leftCard.setVisibility(View.GONE);

            Movie movie = (Movie) this.movies.get(pos);
            MovieCardBinding cardBinding = (MovieCardBinding) vh.binding;
            cardBinding.movie = movie;
            // The dirty flag is set while holding the binding's monitor. requestRebind then
            // schedules the pending binding so the card redraws with the new movie.
            synchronized (cardBinding) {
                cardBinding.dirtyFlags |= 1L;
            }
            cardBinding.notifyPropertyChanged(5);
            cardBinding.requestRebind();

            vh.itemView.setOnClickListener(
                    new MultiClickListener(5, this, movie));
        }
    }
}
