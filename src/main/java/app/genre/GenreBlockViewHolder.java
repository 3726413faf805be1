package app.genre;

import app.ads.AdLoaderBuilder;
import app.ads.NativeAdLoader;
import app.ads.internal.RequestOptions;
import app.ads.internal.RequestOptionsBuilder;
import app.listeners.IndexedCallback;
import app.recycler.BaseViewHolder;
import app.screen.common.AdFailureHandler;
import app.ui.binding.ContentBindingBase;
import app.ui.decoration.SpacingItemDecoration;
import app.ui.playvideos.IndexedClickListener;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GenreBlockViewHolder extends BaseViewHolder {
    public MovieListAdapter movieAdapter;
    public ContentBindingBase binding;

    public GenreBlockViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(
            Context context,
            String title,
            ArrayList movies,
            MovieClickListener movieClickListener,
            GenreMoreListener moreListener,
            int genreId,
            GenreSelectListener genreSelectListener) {
        // A new adapter on every bind resets paging, with page back to 1 and the footer shown,
        // whenever the holder is rebound.
        this.movieAdapter = new MovieListAdapter(movies, movieClickListener, moreListener, genreId);

        RecyclerView rv = binding.recyclerView;
        RecyclerView recyclerView = binding.recyclerView;

        // bind runs again for each rebind of a recycled holder. The count check means a
        // SpacingItemDecoration is passed on only while the list has none.
        if (rv.getItemDecorationCount() == 0) {
            // 8 dp converted to pixels; at a density of 2.0 this is 16.
            recyclerView.i(new SpacingItemDecoration(
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8,
                            context.getResources().getDisplayMetrics()
                    )
            ));
        }

        recyclerView.setAdapter(movieAdapter);

        binding.titleView.setText(title);
        binding.relativeLayout.setOnClickListener(
                new IndexedClickListener(genreSelectListener, genreId, 1)
        );
    }

    /**
     * bind must have run first, because movieAdapter is created there. lastPage is passed on as
     * nextPage.
     */
    public final void appendMovies(ArrayList movies, int lastPage) {
        this.movieAdapter.appendMovies(lastPage, movies);
    }

    /**
     * Tải và hiển thị quảng cáo trong block này.
     * Nếu tạo quảng cáo lỗi → ẩn card.
     */
    public final void loadAd(Context context, String adUnitId) {
        ContentBindingBase backupBinding = this.binding;

        // The content row is hidden and the ad frame is shown before the request, so the loading
        // shimmer appears in place of the movies.
        backupBinding.linearLayout.setVisibility(View.GONE);
        backupBinding.frameLayout.setVisibility(View.VISIBLE);
        backupBinding.shimmerLayout.d();

        // Only exceptions thrown while building or starting the request reach the catch. Failures
        // reported later go to the AdFailureHandler listener.
        try {
            AdLoaderBuilder builder = new AdLoaderBuilder(context, adUnitId);

            builder.withNativeListener(new IndexedCallback(this, 18));
            builder.withAdListener(new AdFailureHandler(this, 1));

            NativeAdLoader adLoader = builder.build();
            RequestOptionsBuilder options = new RequestOptionsBuilder();
            options.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
            adLoader.loadAd(new RequestOptions(options));
        } catch (Exception e) {
            // Ẩn toàn bộ khung quảng cáo nếu lỗi
            backupBinding.linearLayout.setVisibility(View.GONE);
            backupBinding.frameLayout.setVisibility(View.GONE);
        }
    }
}
