/*
 * Shows an actor's details and filmography, loading both through Rx requests and, unless ad-free,
 * a native ad. setupViews creates or reuses the CastViewModel, binds it, reads the actor id and
 * starts two requests whose results CastDataCallback handles on the main thread. Kind 0 builds
 * movieAdapter from page 1, and the other kind reaches bindCastDetail, which stores the detail and
 * asks the view model for favourite state. Movie taps go through MoviePageListener to
 * openMovieDetail. The biography's show more/less state lives in descriptionExpanded and is
 * redrawn by showExpandableText through FoldableTextSpan.
 */
package app.screen.common;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.data.models.CastDetail;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

import java.util.Objects;

import api.ApiClientHolder;
import api.MovieService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ui.binding.CastDetailBaseBinding;
import app.ui.binding.CastDetailFragmentBinding;

import app.dialogs.ConfirmDialog;
import app.dialogs.LoadingDialogs;

import app.genre.MovieListAdapter;

import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;

public class ActorDetailFragment extends BaseFragment<CastDetailBaseBinding, CastViewModel> implements AuthHost {
    /**
     * Set by CastDataCallback from the first movie page; later pages are appended to this same
     * instance, so it must exist before a kind 1 result arrives.
     */
    public MovieListAdapter movieAdapter;
    /**
     * False shows the biography folded to 150 characters; FoldableTextSpan flips it on each tap.
     */
    public boolean descriptionExpanded;
    /**
     * Created in setupViews; MoviePageListener logs through it, so clicks need setupViews to have
     * run first.
     */
    public FirebaseAnalytics analytics;
    public CastDetail castDetail;
    /**
     * Read from the "ACTOR" argument, or 0 when that key is absent; MoviePageListener reuses it to
     * request later pages.
     */
    public int actorId;
    public ConfirmDialog loginDialog;
    /**
     * DeferredAction sets this to null after the interstitial is dismissed or fails to show.
     */
    public InterstitialAd interstitialAd;

    public ActorDetailFragment() {
        this.descriptionExpanded = false;
    }

    /**
     * Binds a loaded native ad to the child views of adView. Every asset view id must exist in the
     * layout, or requireNonNull throws. A missing text, star or store asset hides its view with
     * INVISIBLE, so the layout keeps its size; a missing icon uses GONE.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Each asset view is registered with adView before its content is filled in, and
        // setNativeAd runs only after all of them are populated.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        View headline = adView.getHeadlineView();
        Objects.requireNonNull(headline);
        ((TextView) headline).setText(nativeAd.getHeadline());
        View mediaView = adView.getMediaView();
        Objects.requireNonNull(mediaView);
        ((MediaView) mediaView).setMediaContent(nativeAd.getMediaContent());
        adView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER);
        if (nativeAd.getBody() == null) {
            View body = adView.getBodyView();
            Objects.requireNonNull(body);
            body.setVisibility(View.INVISIBLE);
        } else {
            View body = adView.getBodyView();
            Objects.requireNonNull(body);
            body.setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            View cta = adView.getCallToActionView();
            Objects.requireNonNull(cta);
            cta.setVisibility(View.INVISIBLE);
        } else {
            View cta = adView.getCallToActionView();
            Objects.requireNonNull(cta);
            cta.setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            View icon = adView.getIconView();
            Objects.requireNonNull(icon);
            icon.setVisibility(View.GONE);
        } else {
            View icon = adView.getIconView();
            Objects.requireNonNull(icon);
            ((ImageView) icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStore() == null) {
            View store = adView.getStoreView();
            Objects.requireNonNull(store);
            store.setVisibility(View.INVISIBLE);
        } else {
            View store = adView.getStoreView();
            Objects.requireNonNull(store);
            store.setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            View stars = adView.getStarRatingView();
            Objects.requireNonNull(stars);
            stars.setVisibility(View.INVISIBLE);
        } else {
            View stars = adView.getStarRatingView();
            Objects.requireNonNull(stars);
            ((RatingBar) stars).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Attached only after every asset view has been filled in or hidden.
        adView.setNativeAd(nativeAd);
        // Video controller wiring runs only when the media content reports video.
        if (nativeAd.getMediaContent() != null) {
            MediaContent content = nativeAd.getMediaContent();
            boolean hasVideo = content.hasVideoContent();
            if (hasVideo) {
                VideoController controller = content.getVideoController();
                controller.setVideoLifecycleCallbacks(new NoOpVideoListener());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_actor_movies;
    }

    @Override
    public void setupViews() {
        // The view model is created once and reused if setupViews runs again.
        if (this.viewModel == null) {
            CastViewModel viewModel = new CastViewModel(hostActivity, this);
            // The favourite flag starts false until the favourite-state read in
            // FavoriteCastCompleteListener sets it.
            viewModel.isFavorite = false;
            this.viewModel = viewModel;
        }
        // The binding field is set by hand: its dirty bit is marked under the binding's lock, the
        // property is notified, and then a rebind is requested so the layout reads the new view
        // model.
        CastDetailFragmentBinding binder = (CastDetailFragmentBinding) binding;
        binder.viewModel = this.viewModel;
        synchronized (binder) {
            binder.dirtyFlags |= 2L;
        }
        binder.notifyPropertyChanged(7);
        binder.requestRebind();

        analytics = FirebaseAnalytics.getInstance(hostActivity);
        BaseBundle args = getArguments();
        // Defaults to 0 when the argument is missing, and that 0 is then sent to both requests.
        actorId = args.getInt("ACTOR", 0);

        CastViewModel castViewModel = this.viewModel;
        // Each of the two requests shows the loading dialog, and each CastDataCallback calls
        // hideLoading on success and on error.
        LoadingDialogs.showLoading(castViewModel.context);
        ApiClientHolder holder = ApiClientHolder.getInstance();
        MovieService service = holder.service;
        String language = castViewModel.language;
        // Always asks for page 1. Later pages come from MoviePageListener.onLoadMore and are
        // handled by kind 1 instead of kind 0.
        Single<MovieDiscoverResponse> movies = service.getActorMovies("YOUR_API_KEY", actorId, 1, language);
        Scheduler scheduler = Schedulers.io();
        // The work runs on the io scheduler and results are observed on the main thread, so the
        // callback can touch views.
        movies.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new CastDataCallback(castViewModel, 0));

        LoadingDialogs.showLoading(castViewModel.context);
        // Kind 2 takes CastDataCallback's default branch, which binds the CastDetail and its
        // biography. The two requests are not ordered, so either may finish first.
        service.getPersonDetail(actorId, "YOUR_API_KEY", language)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CastDataCallback(castViewModel, 2));

        // The placeholder and shimmer are shown first. AdFailureHandler kind 0 hides
        // loadingContainer if the load fails.
        if (!adPolicy.isAdFree()) {
            AppCompatActivity context = hostActivity;
            binding.loadingContainer.setVisibility(View.VISIBLE);
            binding.shimmerView.startShimmer();
            try {
                String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
                AdLoader.Builder adBuilder = new AdLoader.Builder(context, adUnitId);
                VideoOptions.Builder options = new VideoOptions.Builder();
                // Video ads start muted.
                options.setStartMuted(true);
                VideoOptions videoOptions = options.build();
                adBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                adBuilder.forNativeAd(new NativeAdLoadedListener(0, this, context));
                adBuilder.withAdListener(new AdFailureHandler(this, 0));
                AdLoader adLoader = adBuilder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                adLoader.loadAd(requestBuilder.build());
            } catch (Exception exception) {
                binding.loadingContainer.setVisibility(View.GONE);
            }
        }

        binding.contentContainer.setOnClickListener(new CastClickListener(this, 0));
        binding.nameText.setOnClickListener(new CastClickListener(this, 1));
    }

    /**
     * A null detail returns at once and keeps any earlier castDetail. Otherwise the detail is
     * stored and pushed into the binding the same way as the view model in setupViews, and only
     * then is the favourite state for this cast loaded.
     */
    public final void bindCastDetail(CastDetail castDetail) {
        if (castDetail == null) {
            return;
        }
        this.castDetail = castDetail;
        CastDetailFragmentBinding binder = (CastDetailFragmentBinding) binding;
        binder.castDetail = castDetail;
        synchronized (binder) {
            binder.dirtyFlags |= 4L;
        }
        binder.notifyPropertyChanged(2);
        binder.requestRebind();
        this.viewModel.loadFavoriteState(castDetail);
    }

    /**
     * The movie travels under the "MOVIE_DETAIL" extra. DeferredAction also calls this after an
     * interstitial closes or fails.
     */
    public final void openMovieDetail(Movie movie) {
        Intent intent = new Intent(hostActivity, DetailMovieActivity.class);
        intent.putExtra("MOVIE_DETAIL", movie);
        hostActivity.startActivity(intent);
    }

    /**
     * Collapsed, the text is the first 150 characters plus "...Show more" (12 characters), so a
     * 400-character biography shows 162 characters with the span on the last 12. Expanded, it is
     * the full text plus " Show less" (10 characters). When collapsed, fullText must be at least
     * 150 characters long or substring throws; CastDataCallback only calls this for longer
     * biographies.
     */
    public final void showExpandableText(TextView textView, String fullText) {
        String actionText;
        if (descriptionExpanded) {
            actionText = " Show less";
        } else {
            actionText = "...Show more";
        }

        String displayText;
        if (descriptionExpanded) {
            displayText = fullText;
        } else {
            displayText = fullText.substring(0, 150);
        }

        SpannableString combined = new SpannableString(displayText + actionText);
        // The span covers only the appended action text, from the combined length minus the action
        // length up to the end, so a tap on the biography itself does nothing.
        combined.setSpan(
                new FoldableTextSpan(this, textView, fullText),
                combined.length() - actionText.length(),
                combined.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(combined);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
