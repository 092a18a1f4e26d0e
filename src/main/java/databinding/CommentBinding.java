package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of feed_news_comment: the preview of a feed card's first comment; its root is ltRootComment. */
public final class CommentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View commentGroup;
    public final ImageView imgAvatar;
    public final TextView author;
    public final TextView text;
    public final LinearLayout ltRootComment;

    private CommentBinding(LinearLayout rootView, View commentGroup, ImageView imgAvatar, TextView author, TextView text) {
        this.rootView = rootView;
        this.commentGroup = commentGroup;
        this.imgAvatar = imgAvatar;
        this.author = author;
        this.text = text;
        this.ltRootComment = rootView;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static CommentBinding bind(View view) {
        int id;
        id = R.id.commentGroup;
        View commentGroup = ViewBindings.findChildViewById(view, id);
        if (commentGroup == null) throw missing(view, id);
        id = R.id.imgCommentAvatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = R.id.txtCommentAuthor;
        TextView author = ViewBindings.findChildViewById(view, id);
        if (author == null) throw missing(view, id);
        id = R.id.txtCommentText;
        TextView text = ViewBindings.findChildViewById(view, id);
        if (text == null) throw missing(view, id);
        return new CommentBinding((LinearLayout) view, commentGroup, imgAvatar, author, text);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
