/*
 * Holds two CardViews fixed at construction, plus a mutable Movie that subclasses read during
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.belnebex.movietrailers.data.models.Movie;

public abstract class MovieCardBindingBase extends androidx.databinding.ViewDataBinding {

    public final CardView leftCard;

    public final CardView rightCard;

    /**
     * Set by callers and read by MovieCardBinding in executeBindings().
     */
    public Movie movie;

    /**
     * cv1 becomes leftCard and cv2 becomes rightCard. MovieCardBinding passes slot 3 first and
     * slot 2 second.
     */
    public MovieCardBindingBase(View root, CardView cv1, CardView cv2) {
        super(null, root, 0);
        this.leftCard = cv1;
        this.rightCard = cv2;
    }

}
