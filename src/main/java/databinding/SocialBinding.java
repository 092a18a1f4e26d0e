package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of feed_news_social: a feed card's reactions, rating, comments and share. */
public final class SocialBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView like;
    public final ImageView dislike;
    public final TextView rating;
    public final ImageView ratingIcon;
    public final ImageView comment;
    public final TextView commentCount;
    public final ImageView share;

    private SocialBinding(ConstraintLayout rootView, ImageView like, ImageView dislike, TextView rating, ImageView ratingIcon, ImageView comment, TextView commentCount, ImageView share) {
        this.rootView = rootView;
        this.like = like;
        this.dislike = dislike;
        this.rating = rating;
        this.ratingIcon = ratingIcon;
        this.comment = comment;
        this.commentCount = commentCount;
        this.share = share;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static SocialBinding bind(View view) {
        int id;
        id = R.id.imgLike;
        ImageView like = ViewBindings.findChildViewById(view, id);
        if (like == null) throw missing(view, id);
        id = R.id.imgDislike;
        ImageView dislike = ViewBindings.findChildViewById(view, id);
        if (dislike == null) throw missing(view, id);
        id = R.id.txtRating;
        TextView rating = ViewBindings.findChildViewById(view, id);
        if (rating == null) throw missing(view, id);
        id = R.id.imgRating;
        ImageView ratingIcon = ViewBindings.findChildViewById(view, id);
        if (ratingIcon == null) throw missing(view, id);
        id = R.id.imgComment;
        ImageView comment = ViewBindings.findChildViewById(view, id);
        if (comment == null) throw missing(view, id);
        id = R.id.txtCommentCount;
        TextView commentCount = ViewBindings.findChildViewById(view, id);
        if (commentCount == null) throw missing(view, id);
        id = R.id.imgShare;
        ImageView share = ViewBindings.findChildViewById(view, id);
        if (share == null) throw missing(view, id);
        return new SocialBinding((ConstraintLayout) view, like, dislike, rating, ratingIcon, comment, commentCount, share);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
