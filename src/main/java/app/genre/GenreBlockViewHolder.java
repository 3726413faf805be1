/*
 * One row of the genre screen, which can show either a horizontal movie strip or a native ad. bind
 * wires the strip's adapter, spacing, title and header click. appendMovies forwards a later page
 * to that same adapter. loadAd swaps the row to its ad frame with a shimmer while the ad is
 * requested.
 */
package app.genre;

import app.listeners.GenreNativeAdListener;
import app.screen.common.AdFailureHandler;
import app.ui.binding.ContentBindingBase;
import app.ui.decoration.SpacingItemDecoration;
import app.ui.playvideos.IndexedClickListener;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Collections;

public final class GenreBlockViewHolder extends RecyclerView.ViewHolder {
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
        // The same row bound again keeps the adapter that paged it, so its page and footer stay.
        if (movieAdapter == null || movieAdapter.movies != movies) {
            // A new list, or the first bind, creates a fresh adapter whose paging state starts
            // over. The genre id is passed as footerMode, so any non-zero id turns on the
            // load-more footer.
            this.movieAdapter = new MovieListAdapter(movies, movieClickListener, moreListener, genreId);
        }

        RecyclerView rv = binding.recyclerView;
        RecyclerView recyclerView = binding.recyclerView;

        // The decoration is added only once per RecyclerView; without this check each rebind would
        // stack more spacing. The 8 dp value is converted to pixels, for example 16 px at density
        // 2.0, and the int cast truncates any fraction.
        if (rv.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8,
                            context.getResources().getDisplayMetrics()
                    )
            ));
        }

        // The adapter is set on every bind, even when it is unchanged, so a reused holder always
        // shows this block's movies.
        recyclerView.setAdapter(movieAdapter);

        binding.titleView.setText(title);
        // The header click listener is built from this row's select listener and genre id.
        binding.relativeLayout.setOnClickListener(
                new IndexedClickListener(genreSelectListener, genreId, 1)
        );
    }

    /**
     * bind must have run first, because movieAdapter is created there.
     */
    public final void appendMovies(ArrayList movies, int totalPages) {
        this.movieAdapter.appendMovies(totalPages, movies);
    }

    /**
     * Tải và hiển thị quảng cáo trong block này.
     * Nếu tạo quảng cáo lỗi → ẩn card.
     */
    public final void loadAd(Context context, String adUnitId) {
        ContentBindingBase backupBinding = this.binding;

        // The movie section is hidden and the ad frame shown with a running shimmer before the
        // request starts, so the row has a placeholder while the ad loads.
        backupBinding.linearLayout.setVisibility(View.GONE);
        backupBinding.frameLayout.setVisibility(View.VISIBLE);
        backupBinding.shimmerLayout.startShimmer();

        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

            // Both listeners receive this holder, which ties the ad result or the failure report
            // to this row.
            builder.forNativeAd(new GenreNativeAdListener(this, 18));
            builder.withAdListener(new AdFailureHandler(this, 1));

            AdLoader adLoader = builder.build();
            AdRequest.Builder options = new AdRequest.Builder();
            // This sets the global Mobile Ads request configuration on each call, not just for
            // this loader.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList("YOUR_TEST_DEVICE_ID")).build());
            adLoader.loadAd(options.build());
        } catch (Exception e) {
            // Ẩn toàn bộ khung quảng cáo nếu lỗi
            backupBinding.linearLayout.setVisibility(View.GONE);
            // Only exceptions thrown while building or starting the request land here. Load
            // failures reported later go to the listener set with withAdListener.
            backupBinding.frameLayout.setVisibility(View.GONE);
        }
    }
}
