package app.genre;

import app.dialogs.MultiClickListener;
import app.dialogs.SwitchClickListener;
import app.ui.binding.MovieCardBinding;
import app.ui.binding.MovieCardBindingBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.movietrailers.data.models.Movie;

import java.util.ArrayList;
import java.util.List;
import com.belnebex.movietrailers.R;

/**
 * Horizontal movie row. A non-zero footerMode adds a trailing "more" card; GenreBlockViewHolder
 * passes the genre id as that mode.
 */
public final class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List movies;
    public final MovieClickListener movieClickListener;
    public GenreMoreListener moreListener;
    public final int footerMode;

    public int page = 1;
    public boolean lastPageReached = false;

    /**
     * Constructor không có phân trang (chỉ có movie click).
     */
    public MovieListAdapter(List movies, MovieClickListener movieClickListener) {
        this.footerMode = 0;
        this.movies = movies;
        this.movieClickListener = movieClickListener;
    }

    /**
     * Constructor dùng cho genre blocks (có phân trang).
     */
    public MovieListAdapter(
            List movies,
            MovieClickListener movieClickListener,
            GenreMoreListener moreListener,
            int footerMode) {
        this.movies = movies;
        this.movieClickListener = movieClickListener;
        this.moreListener = moreListener;
        this.footerMode = footerMode;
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
        holder.binding = binding;
        return holder;
    }

    @Override
    public int getItemCount() {
        List list = this.movies;
        if (list == null) return 0;
        // With 20 movies and the footer shown, the count is 21, and the footer sits at index 20.
        boolean hasFooter = (this.footerMode != 0) && !this.lastPageReached;
        return hasFooter ? list.size() + 1 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        MovieViewHolder vh = (MovieViewHolder) holder;

        int lastIndex = getItemCount() - 1;
        // The last index is the footer only while the footer is counted; otherwise it is a normal
        // movie.
        boolean showMore = (this.footerMode != 0) && (pos == lastIndex) && !this.lastPageReached;

        if (showMore) {
            // Card "Xem thêm"
            vh.binding.rightCard.setVisibility(View.GONE);
            vh.binding.leftCard.setVisibility(View.VISIBLE);

            vh.itemView.setOnClickListener(
                    new SwitchClickListener(this, 11)
            );
        } else {
            // Card phim bình thường
            vh.binding.rightCard.setVisibility(View.VISIBLE);
            vh.binding.leftCard.setVisibility(View.GONE);

            // Here pos is below movies.size(), because the footer, when present, takes the last
            // index.
            Movie movie = (Movie) this.movies.get(pos);
            MovieCardBinding cardBinding = (MovieCardBinding) vh.binding;
            cardBinding.movie = movie;
            synchronized (cardBinding) {
                cardBinding.dirtyFlags |= 1L;
            }
            cardBinding.notifyPropertyChanged(5);
            cardBinding.requestRebind();

            vh.itemView.setOnClickListener(
                    new MultiClickListener(4, this, movie));
        }
    }

    /**
     * Thêm một trang phim mới vào cuối danh sách, đồng thời đánh dấu
     * đã tới trang cuối khi trang hiện tại trùng với trang được báo.
     */
    public final void appendMovies(int totalPages, List appended) {
        // The constructor kept the caller's list, so appended movies also grow the block's own
        // movie list.
        int startPos = this.movies.size();
        this.movies.addAll(appended);

        // page counts the pages loaded so far, so the footer disappears once it reaches the
        // reported total.
        if (this.page == totalPages) {
            this.lastPageReached = true;
        }

        // The new movies begin at the old size, and the footer may have gone, so the whole row is
        // announced as changed.
        this.notifyDataSetChanged();
    }
}
