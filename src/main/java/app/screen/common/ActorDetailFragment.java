package app.screen.common;

import A3.x_2;
import A3.y_2;
import A3.z_2;

import I3.Q0_2;
import I3.R0_2;
import I3.b1_2;
import I3.q1_2;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbgk;
import com.google.android.gms.internal.ads.zzbmx;
import com.google.android.gms.internal.ads.zzbsx;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.data.models.CastDetail;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;
import com.belnebex.movietrailers.screen.actormovies.ActorMoviesActivity;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

import java.util.Objects;

import api.MovieService;

import app.ui.binding.CastDetailBaseBinding;
import app.ui.binding.CastDetailFragmentBinding;

import app.dialogs.ConfirmDialog;

import app.genre.MovieListAdapter;

import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;

import network.ApiClientHolder;

/**
 * Actor detail screen. It loads the actor's movies and person detail, shows a native ad unless the
 * user is ad-free, and toggles the biography between 150 characters and the full text.
 */
public class ActorDetailFragment extends BaseFragment<CastDetailBaseBinding, CastViewModel> implements AuthHost {
    public MovieListAdapter movieAdapter;
    public boolean descriptionExpanded;
    public FirebaseAnalytics analytics;
    public CastDetail castDetail;
    public int actorId;
    public ConfirmDialog castAdapterHolder;
    public zzbmx nativeAdTask;

    public ActorDetailFragment() {
        this.descriptionExpanded = false;
    }

    /**
     * Binds a loaded native ad to the child views of adView. Every asset view id must exist in the
     * layout, or requireNonNull throws. A missing text, star or store asset hides its view with
     * INVISIBLE (4), so the layout keeps its size; a missing icon uses GONE (8).
     */
    public static void populateNativeAd(zzbsx nativeAd, NativeAdView adView) {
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
            body.setVisibility(4);
        } else {
            View body = adView.getBodyView();
            Objects.requireNonNull(body);
            body.setVisibility(0);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            View cta = adView.getCallToActionView();
            Objects.requireNonNull(cta);
            cta.setVisibility(4);
        } else {
            View cta = adView.getCallToActionView();
            Objects.requireNonNull(cta);
            cta.setVisibility(0);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            View icon = adView.getIconView();
            Objects.requireNonNull(icon);
            icon.setVisibility(8);
        } else {
            View icon = adView.getIconView();
            Objects.requireNonNull(icon);
            ((ImageView) icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(0);
        }
        if (nativeAd.getStore() == null) {
            View store = adView.getStoreView();
            Objects.requireNonNull(store);
            store.setVisibility(4);
        } else {
            View store = adView.getStoreView();
            Objects.requireNonNull(store);
            store.setVisibility(0);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            View stars = adView.getStarRatingView();
            Objects.requireNonNull(stars);
            stars.setVisibility(4);
        } else {
            View stars = adView.getStarRatingView();
            Objects.requireNonNull(stars);
            ((RatingBar) stars).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }
        adView.setNativeAd(nativeAd);
        // Video controller wiring runs only when the media content reports video. A
        // RemoteException during that check is logged and treated as no video.
        if (nativeAd.getMediaContent() != null) {
            b1_2 content = (b1_2) nativeAd.getMediaContent();
            boolean hasVideo = false;
            try {
                hasVideo = content.a.zzl();
            } catch (RemoteException exception) {
                M3.i.e("", exception);
            }
            if (hasVideo) {
                b1_2 videoContent = (b1_2) nativeAd.getMediaContent();
                x_2 controller = videoContent.b;
                try {
                    zzbgk mediaContent = videoContent.a;
                    if (mediaContent.zzh() != null) {
                        controller.b(mediaContent.zzh());
                    }
                } catch (RemoteException exception) {
                    M3.i.e("Exception occurred while getting video controller", exception);
                }
                // The listener is attached even if passing the media to the controller failed.
                controller.a(new NoOpVideoListener());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cast_detail_fragment;
    }

    @Override
    public void initView() {
        // The view model is created once and reused if initView runs again.
        if (presenter == null) {
            CastViewModel viewModel = new CastViewModel(activity, this);
            viewModel.isFavorite = false;
            presenter = viewModel;
        }
        CastDetailBaseBinding baseBinding = (CastDetailBaseBinding) binding;
        CastViewModel v = (CastViewModel) presenter;
        CastDetailFragmentBinding binder = (CastDetailFragmentBinding) baseBinding;
        binder.viewModel = v;
        // dirtyFlags is updated under the binding's lock before the rebind is requested.
        synchronized (binder) {
            binder.dirtyFlags |= 2L;
        }
        binder.a(7);
        binder.g();

        FirebaseAnalytics ga = FirebaseAnalytics.getInstance(activity);
        analytics = ga;
        BaseBundle args = f;
        int key = ActorMoviesActivity.DEFAULT_VALUE;
        // A missing ACTOR argument gives actorId 0, which is still sent with both requests.
        actorId = args.getInt("ACTOR", 0);

        CastViewModel vm0 = (CastViewModel) presenter;
        com.bumptech.glide.d_2.N((Context) vm0.b);
        ApiClientHolder holder = ApiClientHolder.getInstance();
        MovieService service = (MovieService) holder.service;
        String language = vm0.language;
        // Always requests page 1. Later pages are fetched by MoviePageListener.onLoadMore with
        // nextPage.
        M8.b_2<MovieDiscoverResponse> movies = service.getActorMovies("YOUR_API_KEY", actorId, 1, language);
        M8.f_2 scheduler = a9.f_2.b;
        movies.e(scheduler).a(N8.b_2.a()).b(new CastDataCallback(vm0, 0));

        CastViewModel vm = (CastViewModel) presenter;
        int actorId0 = actorId;
        com.bumptech.glide.d_2.N((Context) vm.b);
        ApiClientHolder holder2 = ApiClientHolder.getInstance();
        MovieService service2 = (MovieService) holder2.service;
        String language2 = vm.language;
        service2.getPersonDetail(actorId0, "YOUR_API_KEY", language2)
                .e(scheduler)
                .a(N8.b_2.a())
                .b(new MovieResponseCallback(vm, actorId0, 0));

        // Ad-free users skip the native ad entirely. Otherwise the loading container stays visible
        // until AdFailureHandler kind 0 hides it, or until an exception while building the request
        // hides it.
        if (!adPolicy.isAdFree()) {
            h.h_2 context = activity;
            ((CastDetailBaseBinding) binding).loadingContainer.setVisibility(0);
            ((CastDetailBaseBinding) binding).shimmerView.d();
            try {
                String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
                A3.e_2 adBuilder = new A3.e_2(context, adUnitId);
                y_2 options = new y_2(0);
                options.a = true;
                z_2 videoOptions = new z_2(options);
                try {
                    adBuilder.b.zzo(new zzbgc(4, false, -1, false, 1, new q1_2(videoOptions), false, 0, 0, false, 0));
                } catch (RemoteException exception) {
                    M3.i.h("Failed to specify native ad options", exception);
                }
                adBuilder.b(new NativeAdLoadedListener(0, this, context));
                adBuilder.c(new AdFailureHandler(this, 0));
                A3.f_2 adLoader = adBuilder.a();
                Q0_2 requestBuilder = new Q0_2();
                requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                adLoader.a(new R0_2(requestBuilder));
            } catch (Exception exception) {
                ((CastDetailBaseBinding) binding).loadingContainer.setVisibility(View.GONE);
            }
        }

        ((CastDetailBaseBinding) binding).contentContainer.setOnClickListener(new ActorClickListener(this, 0));
        ((CastDetailBaseBinding) binding).nameText.setOnClickListener(new ActorClickListener(this, 1));
    }

    /**
     * Ignores null, keeping whatever was bound before. Otherwise it stores the detail, rebinds it,
     * then reloads the favorite state for this actor.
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
        binder.a(2);
        binder.g();
        ((CastViewModel) presenter).loadFavoriteState(castDetail);
    }

    /**
     * The movie travels as an Intent extra under MOVIE_DETAIL, so Movie must stay Parcelable or
     * Serializable.
     */
    public final void openMovieDetail(Movie movie) {
        Intent intent = new Intent(activity, DetailMovieActivity.class);
        int key = DetailMovieActivity.DEFAULT_VALUE;
        intent.putExtra("MOVIE_DETAIL", movie);
        activity.startActivity(intent);
    }

    /**
     * Collapsed, this shows the first 150 characters plus "...Show more"; expanded, it shows the
     * full text plus " Show less". When collapsed, fullText must be at least 150 characters, or
     * substring throws. Example: a 400-character bio collapses to 150 + 12 = 162 characters, and
     * the span covers the last 12.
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
        // The span covers only the action text, so only that tail responds to clicks.
        combined.setSpan(
                new FoldableTextSpan(this, textView, fullText),
                combined.length() - actionText.length(),
                combined.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(combined);
        // Without LinkMovementMethod, the ClickableSpan would not receive clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
