/*
 * Gives a news card's social row its seven typed child views, found once by id so the card can set
 * like, dislike, rating, comment and share state without further searching. bind resolves them
 * through required and passes them straight to the private constructor. getRoot returns the
 * ConstraintLayout root they were found under.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.x90live.fcbarcelona2018.R;

/** Typed holder for the like, rating, comment and share row of a news card (view_news_social). */
public final class SocialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView like;

    @NonNull
    public final ImageView dislike;

    @NonNull
    public final TextView rating;

    @NonNull
    public final ImageView ratingIcon;

    @NonNull
    public final ImageView comment;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final ImageView share;

    private SocialBinding(ConstraintLayout rootView, ImageView like, ImageView dislike, TextView rating,
            ImageView ratingIcon, ImageView comment, TextView commentCount, ImageView share) {
        this.rootView = rootView;
        this.like = like;
        this.dislike = dislike;
        this.rating = rating;
        this.ratingIcon = ratingIcon;
        this.comment = comment;
        this.commentCount = commentCount;
        this.share = share;
    }

    @NonNull
    public static SocialBinding bind(@NonNull View view) {
        // Java evaluates these arguments left to right, so the root's ConstraintLayout cast
        // happens first and the lookups then run from imgLike to imgShare. The first absent id
        // ends bind with its NullPointerException.
        return new SocialBinding((ConstraintLayout) view,
                (ImageView) required(view, R.id.imgLike),
                (ImageView) required(view, R.id.imgDislike),
                (TextView) required(view, R.id.txtRating),
                (ImageView) required(view, R.id.imgRating),
                (ImageView) required(view, R.id.imgComment),
                (TextView) required(view, R.id.txtCommentCount),
                (ImageView) required(view, R.id.imgShare));
    }

    /**
     * Returns an untyped View so each argument in bind casts it to the field's type. An id bound
     * to a view of another type fails that cast.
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
