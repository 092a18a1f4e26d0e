/*
 * Binds a post's reaction panel under a ConstraintLayout root: like, dislike and comments buttons
 * plus comment and like counters, with no share button. bind casts the root, then resolves each
 * TextView in turn through required, which throws on the first absent id.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a row or screen layout; bind fails on the first missing view. */
public final class ItemPostReactionPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the same view as rootView in bind, so container and getRoot() return one object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView likeButton;

    @NonNull
    public final TextView dislikeButton;

    @NonNull
    public final TextView commentsButton;

    @NonNull
    public final TextView commentsCountView;

    @NonNull
    public final TextView likesCountView;

    private ItemPostReactionPanelBinding(ConstraintLayout rootView, ConstraintLayout container, TextView likeButton, TextView dislikeButton, TextView commentsButton, TextView commentsCountView, TextView likesCountView) {
        this.rootView = rootView;
        this.container = container;
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.commentsButton = commentsButton;
        this.commentsCountView = commentsCountView;
        this.likesCountView = likesCountView;
    }

    @NonNull
    public static ItemPostReactionPanelBinding bind(@NonNull View view) {
        // Five lookups run in argument order. For example, a layout lacking commentsButton and
        // likesCountView fails naming commentsButton, and a root that is not a ConstraintLayout
        // fails with ClassCastException before any lookup.
        return new ItemPostReactionPanelBinding((ConstraintLayout) view, (ConstraintLayout) view, (TextView) required(view, R.id.likeButton), (TextView) required(view, R.id.dislikeButton), (TextView) required(view, R.id.commentsButton), (TextView) required(view, R.id.commentsCountView), (TextView) required(view, R.id.likesCountView));
    }

    /**
     * Turns a null from ViewBindings.findChildViewById into a NullPointerException carrying the
     * id's resource name.
     */
    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
