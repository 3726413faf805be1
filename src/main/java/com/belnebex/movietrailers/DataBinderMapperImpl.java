/*
 * Turns an inflated layout's root view into its data binding object, chosen by layout resource id.
 * A static table gives each of 42 layouts a type number from 1 to 42. getDataBinder(View, int)
 * looks the id up, requires the root view to carry a tag, checks that tag against the one exact
 * string expected for that layout, and then builds the matching binding class. Four types are
 * built and primed inline here and the rest through a one-argument constructor.
 * collectDependencies() names one more mapper from the library's base adapters, and the multi-view
 * overload never builds a binding: it returns null or throws.
 */
package com.belnebex.movietrailers;

import app.ui.binding.ActivityChooseLanguageBinding;
import app.ui.binding.AdRiveShimmerBindingImpl;
import app.ui.binding.CastDetailFragmentBinding;
import app.ui.binding.CastDetailItemBinding;
import app.ui.binding.CastItemBinding;
import app.ui.binding.ConstraintBinding;
import app.ui.binding.ConstraintFrameBinding;
import app.ui.binding.ItemMessageChaiAiBinding;
import app.ui.binding.FormEditBindingImpl;
import app.ui.binding.FrameCardBinding;
import app.ui.binding.ActivityMoreImagesBinding;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.ActivityLoginBinding;
import app.ui.binding.FrameHolderBinding;
import app.ui.binding.ActivityFavoriteActorBindingImpl;
import app.ui.binding.ItemGenreBinding;
import app.ui.binding.ImageBinding;
import app.ui.binding.FragmentFavoriteMovieBindingImpl;
import app.ui.binding.FragmentFavoriteActorBindingImpl;
import app.ui.binding.ItemTextBinding;
import app.ui.binding.ListContentBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MovieCardBinding;
import app.ui.binding.FragmentProfileBinding;
import app.ui.binding.ItemProductPaymentBindingImpl;
import app.ui.binding.MovieDetailFragmentBinding;
import app.ui.binding.MovieItemBinding;
import app.ui.binding.FragmentBillingBindingImpl;
import app.ui.binding.RecyclerBindingImpl;
import app.ui.binding.RecyclerContainerBinding;
import app.ui.binding.RelativeHolderBinding;
import app.ui.binding.DialogLoadingAdWarnBinding;
import app.ui.binding.DialogLoadingAdBinding;
import app.ui.binding.RiveLayoutBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.ActivityChatAiBindingImpl;
import app.ui.binding.ActivityFeedbackBinding;
import app.ui.binding.ShimmerListBinding;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.TextFieldBinding;
import app.ui.binding.TitleBinding;

import util.Strings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The only state is the static layoutIdToType table, which the static initializer fills before any
 * instance method can run. getDataBinder() reads it on every call, and SparseIntArray finds a key
 * by binary search over its sorted keys.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps a layout resource id to the binding type handled in getDataBinder()
    public static final SparseIntArray layoutIdToType;

    static {
        // Capacity 42 matches the number of entries. Type values run 1..42 and must stay above
        // zero, because SparseIntArray.get returns 0 for an unknown key and getDataBinder() treats 0 as "not
        // handled".
        SparseIntArray sparseIntArray = new SparseIntArray(42);
        // The field and the local refer to the same array, so the puts below fill the public
        // table.
        layoutIdToType = sparseIntArray;
        // Keys are R.layout ids, and types follow the layout names in alphabetical order: type 1
        // is activity_actor_movies and type 42 is item_product_payment.
        sparseIntArray.put(R.layout.activity_actor_movies, 1);
        sparseIntArray.put(R.layout.activity_billing, 2);
        sparseIntArray.put(R.layout.activity_chat_ai, 3);
        sparseIntArray.put(R.layout.activity_choose_language, 4);
        sparseIntArray.put(R.layout.activity_detail_movie, 5);
        sparseIntArray.put(R.layout.activity_enter_genre, 6);
        sparseIntArray.put(R.layout.activity_favorite_actor, 7);
        sparseIntArray.put(R.layout.activity_favorite_movie, 8);
        sparseIntArray.put(R.layout.activity_feedback, 9);
        sparseIntArray.put(R.layout.activity_home, 10);
        sparseIntArray.put(R.layout.activity_login, 11);
        sparseIntArray.put(R.layout.activity_more_images, 12);
        sparseIntArray.put(R.layout.activity_play_videos, 13);
        sparseIntArray.put(R.layout.activity_search, 14);
        sparseIntArray.put(R.layout.activity_ump, 15);
        sparseIntArray.put(R.layout.dialog_loading, 16);
        sparseIntArray.put(R.layout.dialog_loading_ad, 17);
        sparseIntArray.put(R.layout.dialog_loading_ad_warn, 18);
        sparseIntArray.put(R.layout.fragment_actor_movies, 19);
        sparseIntArray.put(R.layout.fragment_billing, 20);
        sparseIntArray.put(R.layout.fragment_detail_movie, 21);
        sparseIntArray.put(R.layout.fragment_enter_genre, 22);
        sparseIntArray.put(R.layout.fragment_favorite_actor, 23);
        sparseIntArray.put(R.layout.fragment_favorite_movie, 24);
        sparseIntArray.put(R.layout.fragment_genres, 25);
        sparseIntArray.put(R.layout.fragment_login, 26);
        sparseIntArray.put(R.layout.fragment_more_images, 27);
        sparseIntArray.put(R.layout.fragment_profile, 28);
        sparseIntArray.put(R.layout.fragment_search, 29);
        sparseIntArray.put(R.layout.fragment_tab_trending, 30);
        sparseIntArray.put(R.layout.fragment_trending, 31);
        sparseIntArray.put(R.layout.item_cast, 32);
        sparseIntArray.put(R.layout.item_cast_favorite, 33);
        sparseIntArray.put(R.layout.item_genre, 34);
        sparseIntArray.put(R.layout.item_hot_keyword, 35);
        sparseIntArray.put(R.layout.item_image, 36);
        sparseIntArray.put(R.layout.item_keyword, 37);
        sparseIntArray.put(R.layout.item_message_chai_ai, 38);
        sparseIntArray.put(R.layout.item_movie, 39);
        sparseIntArray.put(R.layout.item_movie_v2, 40);
        sparseIntArray.put(R.layout.item_name_genre, 41);
        // Adding a layout needs a new put here with the next number, 43, and a matching case in
        // getDataBinder(). A put without a case falls out of the switch, so getDataBinder()
        // returns null for that tagged view.
        sparseIntArray.put(R.layout.item_product_payment, 42);
    }

    /**
     * Builds a new single-element list on each call holding the library's own base-adapters
     * mapper, so the framework can consult that mapper as well. Nothing is cached.
     */
    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that was never put, so a layout outside the table
        // skips the whole block and returns null. For example, R.layout.item_image yields 36,
        // while an unlisted layout yields 0.
        int layoutType = layoutIdToType.get(layoutId);
        if (layoutType > 0) {
            // A mapped layout whose root view has no tag always fails here, before any
            // type-specific check runs.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only one exact tag string, compared with equals on the literal. A
            // tag that is not a String, or that differs in any character, goes to that case's
            // IllegalArgumentException and never falls through to another case.
            switch (layoutType) {
                case 1:
                    if ("layout/activity_actor_movies_0".equals(tag)) {
                        // Type 1 asks mapBindings for two slots and casts both to FrameLayout. If
                        // either slot holds another view type, a ClassCastException is thrown
                        // before the binding exists.
                        Object[] views = ViewDataBinding.mapBindings(view, 2, FrameContainerBinding.sViewsWithIds);
                        FrameContainerBinding binding = new FrameContainerBinding(view, (FrameLayout) views[0], (FrameLayout) views[1]);
                        // Attach the binding to its root view and request the first rebind
                        binding.mDirtyFlags = -1L;
                        // Clears the container's plain tag. The binding itself is kept under the
                        // separate R.id.dataBinding key on the root, so the two tag slots do not
                        // collide.
                        binding.container.setTag(null);
                        // Stores the binding on the root view under the fixed key R.id.dataBinding.
                        // Every inline setup case uses the same key, so code reading it back must
                        // use that id too.
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        // requestRebind() queues a rebind rather than binding at once, and the
                        // flag value set just above is what the next pass sees as pending.
                        binding.requestRebind();
                        return binding;
                    }
                    // The message is built by Strings.withPrefix from the received tag and this
                    // fixed text. Every case throws the same way, naming its own layout.
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_actor_movies is invalid. Received: "));
                case 2:
                    if ("layout/activity_billing_0".equals(tag)) {
                        // Most cases, like this one, pass the root view to a one-argument
                        // constructor and do no setup here. Only types 1, 5, 14 and 36 are built
                        // and primed inline.
                        return new ConstraintFrameBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_billing is invalid. Received: "));
                case 3:
                    if ("layout/activity_chat_ai_0".equals(tag)) {
                        return new ActivityChatAiBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_chat_ai is invalid. Received: "));
                case 4:
                    if ("layout/activity_choose_language_0".equals(tag)) {
                        return new ActivityChooseLanguageBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_choose_language is invalid. Received: "));
                case 5:
                    if ("layout/activity_detail_movie_0".equals(tag)) {
                        // Unlike case 1, mapBindings is asked for one slot and given no id table.
                        // That single entry must be a FrameLayout.
                        TextFieldBinding binding = new TextFieldBinding(view, (FrameLayout) ViewDataBinding.mapBindings(view, 1, null)[0]);
                        // Same sequence as case 1: all bits set, tag cleared, binding stored under
                        // key R.id.dataBinding, then narrowed to 1L under the lock before requestRebind().
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) binding.contentView).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_detail_movie is invalid. Received: "));
                case 6:
                    if ("layout/activity_enter_genre_0".equals(tag)) {
                        return new ConstraintBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_enter_genre is invalid. Received: "));
                case 7:
                    if ("layout/activity_favorite_actor_0".equals(tag)) {
                        return new ActivityFavoriteActorBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_favorite_actor is invalid. Received: "));
                case 8:
                    if ("layout/activity_favorite_movie_0".equals(tag)) {
                        return new FrameCardBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_favorite_movie is invalid. Received: "));
                case 9:
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_feedback is invalid. Received: "));
                case 10:
                    if ("layout/activity_home_0".equals(tag)) {
                        // activity_home maps to MainActivityBinding. The class a layout gets is
                        // decided only by this switch, not by matching names.
                        return new MainActivityBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_home is invalid. Received: "));
                case 11:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_login is invalid. Received: "));
                case 12:
                    if ("layout/activity_more_images_0".equals(tag)) {
                        return new ActivityMoreImagesBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_more_images is invalid. Received: "));
                case 13:
                    if ("layout/activity_play_videos_0".equals(tag)) {
                        return new RecyclerContainerBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_play_videos is invalid. Received: "));
                case 14:
                    if ("layout/activity_search_0".equals(tag)) {
                        // Case 14 repeats the one-slot pattern of case 5 but goes through the
                        // container and mDirtyFlags fields. Field names differ between binding
                        // classes, so each inline case must use its own.
                        FrameHolderBinding binding = new FrameHolderBinding(view, (FrameLayout) ViewDataBinding.mapBindings(view, 1, null)[0]);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_search is invalid. Received: "));
                case 15:
                    if ("layout/activity_ump_0".equals(tag)) {
                        return new RelativeHolderBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for activity_ump is invalid. Received: "));
                case 16:
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new RiveLayoutBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for dialog_loading is invalid. Received: "));
                case 17:
                    if ("layout/dialog_loading_ad_0".equals(tag)) {
                        return new DialogLoadingAdBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for dialog_loading_ad is invalid. Received: "));
                case 18:
                    if ("layout/dialog_loading_ad_warn_0".equals(tag)) {
                        return new DialogLoadingAdWarnBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for dialog_loading_ad_warn is invalid. Received: "));
                case 19:
                    if ("layout/fragment_actor_movies_0".equals(tag)) {
                        return new CastDetailFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_actor_movies is invalid. Received: "));
                case 20:
                    if ("layout/fragment_billing_0".equals(tag)) {
                        return new FragmentBillingBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_billing is invalid. Received: "));
                case 21:
                    if ("layout/fragment_detail_movie_0".equals(tag)) {
                        return new MovieDetailFragmentBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_detail_movie is invalid. Received: "));
                case 22:
                    if ("layout/fragment_enter_genre_0".equals(tag)) {
                        return new ShimmerListBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_enter_genre is invalid. Received: "));
                case 23:
                    if ("layout/fragment_favorite_actor_0".equals(tag)) {
                        return new FragmentFavoriteActorBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_favorite_actor is invalid. Received: "));
                case 24:
                    if ("layout/fragment_favorite_movie_0".equals(tag)) {
                        return new FragmentFavoriteMovieBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_favorite_movie is invalid. Received: "));
                case 25:
                    if ("layout/fragment_genres_0".equals(tag)) {
                        return new AdRiveShimmerBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_genres is invalid. Received: "));
                case 26:
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FormEditBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_login is invalid. Received: "));
                case 27:
                    if ("layout/fragment_more_images_0".equals(tag)) {
                        return new RecyclerBindingImpl(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_more_images is invalid. Received: "));
                case 28:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_profile is invalid. Received: "));
                case 29:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_search is invalid. Received: "));
                case 30:
                    if ("layout/fragment_tab_trending_0".equals(tag)) {
                        return new ListContentBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_tab_trending is invalid. Received: "));
                case 31:
                    if ("layout/fragment_trending_0".equals(tag)) {
                        return new TabPagerBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_trending is invalid. Received: "));
                case 32:
                    if ("layout/item_cast_0".equals(tag)) {
                        return new CastItemBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_cast is invalid. Received: "));
                case 33:
                    if ("layout/item_cast_favorite_0".equals(tag)) {
                        return new CastDetailItemBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_cast_favorite is invalid. Received: "));
                case 34:
                    if ("layout/item_genre_0".equals(tag)) {
                        return new ItemGenreBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_genre is invalid. Received: "));
                case 35:
                    if ("layout/item_hot_keyword_0".equals(tag)) {
                        return new TitleBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_hot_keyword is invalid. Received: "));
                case 36:
                    if ("layout/item_image_0".equals(tag)) {
                        // The single mapped view here is cast to ImageView rather than
                        // FrameLayout.
                        ImageBinding binding = new ImageBinding(view, (ImageView) ViewDataBinding.mapBindings(view, 1, null)[0]);
                        binding.dirtyFlags = -1L;
                        binding.imageView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        synchronized (binding) {
                            // This binding is left with dirty flag 2L before the rebind, not the
                            // 1L used by the three frame cases, so a different bit is pending for
                            // this class.
                            binding.dirtyFlags = 2L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_image is invalid. Received: "));
                case 37:
                    if ("layout/item_keyword_0".equals(tag)) {
                        // item_keyword reuses TextFieldBinding, the class that case 5 builds with
                        // two arguments. Here its one-argument constructor is used and nothing is
                        // primed inline.
                        return new TextFieldBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_keyword is invalid. Received: "));
                case 38:
                    if ("layout/item_message_chai_ai_0".equals(tag)) {
                        return new ItemMessageChaiAiBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_message_chai_ai is invalid. Received: "));
                case 39:
                    if ("layout/item_movie_0".equals(tag)) {
                        return new MovieCardBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_movie is invalid. Received: "));
                case 40:
                    if ("layout/item_movie_v2_0".equals(tag)) {
                        return new MovieItemBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_movie_v2 is invalid. Received: "));
                case 41:
                    if ("layout/item_name_genre_0".equals(tag)) {
                        return new ItemTextBinding(view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_name_genre is invalid. Received: "));
                case 42:
                    if ("layout/item_product_payment_0".equals(tag)) {
                        return new ItemProductPaymentBindingImpl(view);
                    }
                    // Type 42 is the highest value the table holds, so every value the lookup can
                    // produce has a case and the switch needs no default.
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for item_product_payment is invalid. Received: "));
            }
        }
        // Reached only when the layout id is not in the table, since every case from 1 to 42
        // either returns or throws. An unknown id gives null, not an exception.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // Returns null for an empty array, for an unmapped layout, or when the first view already
        // has a tag. For example, a one-element array whose view is tagged gives null.
        if (views.length == 0 || layoutIdToType.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Thrown only when the layout is mapped and the first view has no tag. No path through
        // this overload builds a binding.
        throw new RuntimeException("view must have a tag");
    }
}
