/*
 * A clickable span on the show more/less text. Each tap flips the fragment's descriptionExpanded
 * and redraws the same full text, so the biography alternates between folded and unfolded.
 */
package app.screen.common;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class FoldableTextSpan extends ClickableSpan {
    public final ActorDetailFragment fragment;
    public final TextView textView;
    public final String fullText;

    public FoldableTextSpan(ActorDetailFragment fragment, TextView textView, String fullText) {
        super();
        this.fragment = fragment;
        this.textView = textView;
        this.fullText = fullText;
    }

    @Override
    public void onClick(View view) {
        ActorDetailFragment fragment = this.fragment;
        // The flag is flipped before the redraw because showExpandableText reads it to pick both
        // the text and the action label.
        fragment.descriptionExpanded = !fragment.descriptionExpanded;
        fragment.showExpandableText(textView, fullText);
    }
}
