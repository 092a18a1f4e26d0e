/*
 * Gives a reply row in a comment list one object holding its content container, avatar, name,
 * date, menu icon, status, text, like and dislike icons with a count between them, and reply link.
 * bind looks up eleven child ids under a FrameLayout root in a fixed order, stopping at the first
 * absent one with the exception missing builds. It then casts the root and calls the private
 * constructor in one step. getRoot returns that FrameLayout.
 */
package etalon.sports.ru.comment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_comment_list_child: a reply row with its author, text, rating buttons and reply link. */
public final class ItemCommentListChildBinding implements ViewBinding {
    /**
     * The outer FrameLayout is the root, and layoutContent is a separate ConstraintLayout found
     * inside it. Code that styles the whole row and code that styles its content therefore reach
     * different views.
     */
    private final FrameLayout rootView;
    public final ConstraintLayout layoutContent;
    public final ImageView imgAvatar;
    public final TextView txtName;
    public final TextView txtDate;
    public final ImageView imgMore;
    public final TextView txtStatus;
    public final TextView txtComment;
    /**
     * The like icon, the count and the dislike icon are three independent views; nothing in this
     * binding ties the count to either icon.
     */
    public final ImageView imgLike;
    public final TextView txtCount;
    public final ImageView imgDislike;
    public final TextView txtReply;

    private ItemCommentListChildBinding(FrameLayout rootView, ConstraintLayout layoutContent, ImageView imgAvatar, TextView txtName, TextView txtDate, ImageView imgMore, TextView txtStatus, TextView txtComment, ImageView imgLike, TextView txtCount, ImageView imgDislike, TextView txtReply) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.imgAvatar = imgAvatar;
        this.txtName = txtName;
        this.txtDate = txtDate;
        this.imgMore = imgMore;
        this.txtStatus = txtStatus;
        this.txtComment = txtComment;
        this.imgLike = imgLike;
        this.txtCount = txtCount;
        this.imgDislike = imgDislike;
        this.txtReply = txtReply;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemCommentListChildBinding bind(@NonNull View view) {
        // Lookups run in field order, and id is reassigned each time so that missing names the
        // absent view. For example, if imgMore is absent, the exception names imgMore, and
        // txtStatus onward is never searched.
        int id;
        id = R.id.layoutContent;
        // Generic findChildViewById gives the declared type without an explicit cast, so a view of
        // another class fails with a ClassCastException at this assignment.
        ConstraintLayout layoutContent = ViewBindings.findChildViewById(view, id);
        if (layoutContent == null) throw missing(view, id);
        id = R.id.imgAvatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = R.id.txtName;
        TextView txtName = ViewBindings.findChildViewById(view, id);
        if (txtName == null) throw missing(view, id);
        id = R.id.txtDate;
        TextView txtDate = ViewBindings.findChildViewById(view, id);
        if (txtDate == null) throw missing(view, id);
        id = R.id.imgMore;
        ImageView imgMore = ViewBindings.findChildViewById(view, id);
        if (imgMore == null) throw missing(view, id);
        id = R.id.txtStatus;
        TextView txtStatus = ViewBindings.findChildViewById(view, id);
        if (txtStatus == null) throw missing(view, id);
        id = R.id.txtComment;
        TextView txtComment = ViewBindings.findChildViewById(view, id);
        if (txtComment == null) throw missing(view, id);
        id = R.id.imgLike;
        ImageView imgLike = ViewBindings.findChildViewById(view, id);
        if (imgLike == null) throw missing(view, id);
        id = R.id.txtCount;
        TextView txtCount = ViewBindings.findChildViewById(view, id);
        if (txtCount == null) throw missing(view, id);
        id = R.id.imgDislike;
        ImageView imgDislike = ViewBindings.findChildViewById(view, id);
        if (imgDislike == null) throw missing(view, id);
        id = R.id.txtReply;
        TextView txtReply = ViewBindings.findChildViewById(view, id);
        if (txtReply == null) throw missing(view, id);
        // The root is cast to FrameLayout only after all eleven lookups succeed.
        return new ItemCommentListChildBinding((FrameLayout) view, layoutContent, imgAvatar, txtName, txtDate, imgMore, txtStatus, txtComment, imgLike, txtCount, imgDislike, txtReply);
    }

    /**
     * This returns the exception so callers can throw it. getResourceName renders the id as
     * package:id/entry, for example ending in id/txtReply.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * This fulfils ViewBinding with the narrowed FrameLayout type, returning the private root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
