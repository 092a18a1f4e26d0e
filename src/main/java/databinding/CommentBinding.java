/*
 * Binds the root of a news card's comment preview to typed fields. bind looks up five child views
 * by id, casts the avatar to ImageView and the two texts to TextView, and keeps the given view as
 * the root. The first id not found stops binding with a NullPointerException naming that resource.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.x90live.fcbarcelona2018.R;

/** Typed holder for the comment preview of a news card (view_news_comment). */
public final class CommentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View ltRootComment;

    @NonNull
    public final View commentGroup;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView text;

    private CommentBinding(View rootView, View ltRootComment, View commentGroup, ImageView imgAvatar,
            TextView author, TextView text) {
        this.rootView = rootView;
        this.ltRootComment = ltRootComment;
        this.commentGroup = commentGroup;
        this.imgAvatar = imgAvatar;
        this.author = author;
        this.text = text;
    }

    /**
     * The author and text fields come from the txtAuthor and txtText ids; these field names differ
     * from their ids.
     */
    @NonNull
    public static CommentBinding bind(@NonNull View view) {
        return new CommentBinding(view,
                required(view, R.id.ltRootComment),
                required(view, R.id.commentGroup),
                (ImageView) required(view, R.id.imgAvatar),
                (TextView) required(view, R.id.txtAuthor),
                (TextView) required(view, R.id.txtText));
    }

    /**
     * Returns the child or throws; getResourceName gives the full package:type/entry name of the
     * id for the message.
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
    public View getRoot() {
        return rootView;
    }
}
