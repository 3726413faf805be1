/*
 * Feeds the genre screen's vertical list. Each entry in blocks is a BlockGenreModel whose type
 * number is either an ad slot (1 or 2) or a genre id, and that number becomes the row's view type.
 * Every row inflates the same item_genre layout. onBindViewHolder then either starts an ad load in
 * the holder or binds the genre's title and movie list with the shared click handlers. Blocks are
 * appended from outside through the blocks list, and the holder last bound for each genre is kept
 * in a matching field.
 */
package app.genre;

import app.ui.binding.ContentBindingBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.movietrailers.data.models.BlockGenreModel;

import java.util.ArrayList;
import com.belnebex.movietrailers.R;

public final class GenreBlockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same GenreClickHandler type serves two roles: movieClickHandler is passed to every genre
     * row's bind as the poster click listener, and moreClickHandler as the load-more listener.
     */
    public final GenreClickHandler movieClickHandler;
    public final GenreClickHandler moreClickHandler;
    /**
     * Passed to each genre row's bind as its GenreSelectListener, together with that row's genre
     * id.
     */
    public final GenreFragment genreListener;

    public final Context context;
    /**
     * Raw list of BlockGenreModel rows in display order. The fragment appends to it directly and
     * then reports the insertion, so the list and the adapter notifications must stay in step.
     */
    public final ArrayList blocks = new ArrayList();

    /**
     * Each of these fields holds the holder most recently bound for its genre and stays null until
     * that genre's row is first bound. Since view types are genre ids, a holder is only reused for
     * the same genre.
     */
    public GenreBlockViewHolder actionHolder;
    public GenreBlockViewHolder comedyHolder;
    public GenreBlockViewHolder familyHolder;
    public GenreBlockViewHolder crimeHolder;
    public GenreBlockViewHolder horrorHolder;
    public GenreBlockViewHolder adventureHolder;
    public GenreBlockViewHolder romanceHolder;
    public GenreBlockViewHolder fantasyHolder;
    public GenreBlockViewHolder mysteryHolder;
    public GenreBlockViewHolder historyHolder;
    public GenreBlockViewHolder scienceFictionHolder;
    public GenreBlockViewHolder dramaHolder;
    public GenreBlockViewHolder animationHolder;

    public GenreBlockAdapter(
            Context context,
            GenreClickHandler movieClickHandler,
            GenreClickHandler moreClickHandler,
            GenreFragment genreListener) {
        this.context = context;
        this.movieClickHandler = movieClickHandler;
        this.moreClickHandler = moreClickHandler;
        this.genreListener = genreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read here: ad rows and genre rows share one layout, and loadAd switches
        // the ad frame on at bind time.
        ContentBindingBase binding = (ContentBindingBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_genre, parent, false);
        GenreBlockViewHolder holder = new GenreBlockViewHolder(binding.getRoot());
        // The binding must be set before the holder is returned, because bind and loadAd both read
        // it.
        holder.binding = binding;
        return holder;
    }

    @Override
    public int getItemCount() {
        return blocks != null ? blocks.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the block's type number as the view type makes RecyclerView reuse a holder only
        // for blocks of the same type. For example, a holder created for 28 is only ever rebound
        // to blocks of type 28.
        BlockGenreModel block = (BlockGenreModel) blocks.get(position);
        return block.getTypeBlock();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreBlockViewHolder genreHolder = (GenreBlockViewHolder) holder;
        BlockGenreModel block = (BlockGenreModel) blocks.get(position);

        // The holder's view type was taken from this position's block when it was created, so it
        // picks the branch. A type with no case leaves the row's views as inflated or as last
        // bound.
        switch (genreHolder.getItemViewType()) {
            case 1:
                // Types 1 and 2 are the ad placeholders added by GenreMoviesCallback. Each uses
                // its own ad unit id, and the block's title and movies are not read.
                genreHolder.loadAd(context, "YOUR_NATIVE_AD_UNIT_ID_1");
                break;

            case 2:
                genreHolder.loadAd(context, "YOUR_NATIVE_AD_UNIT_ID_2");
                break;

            case 10751: // Family
                // Every genre case does the same two steps. It records the holder in that genre's
                // field, then binds with the block's title, movie list and type number; the type
                // number acts as the genre id for paging and the header click.
                familyHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 27: // Horror
                horrorHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 14: // Fantasy
                fantasyHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 18: // Drama
                dramaHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 16: // Animation
                animationHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 12: // Adventure
                adventureHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 878: // Science Fiction
                scienceFictionHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 9648: // Mystery
                mysteryHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 80: // Crime
                crimeHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 35: // Comedy
                comedyHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 28: // Action
                actionHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 10749: // Romance
                romanceHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;

            case 36: // History
                historyHolder = genreHolder;
                genreHolder.bind(context, block.getTitleBlock(),
                        block.getMovieList(), movieClickHandler, moreClickHandler,
                        block.getTypeBlock(), genreListener);
                break;
        }
    }
}
