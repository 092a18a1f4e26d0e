/*
 * Gives typed access to three children of a FrameLayout row, an ImageView and two TextViews, found
 * once in bind so a row holder never searches the tree again. bind looks them up in a fixed order
 * (avatar, status, reply) and stops at the first absent id, throwing the exception that missing
 * builds. getRoot returns the same view bind was given.
 */
package etalon.sports.ru.comment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_comment as a reply thread's top comment: its author's avatar and status, and its reply link. */
public final class ItemCommentListParentChildBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imgAvatar;
    public final TextView txtStatus;
    public final TextView txtReply;

    private ItemCommentListParentChildBinding(FrameLayout rootView, ImageView imgAvatar, TextView txtStatus, TextView txtReply) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.txtStatus = txtStatus;
        this.txtReply = txtReply;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemCommentListParentChildBinding bind(@NonNull View view) {
        // One id variable is reassigned before each lookup, so the throw hands missing the id that
        // just failed.
        int id;
        id = R.id.imgAvatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = R.id.txtStatus;
        TextView txtStatus = ViewBindings.findChildViewById(view, id);
        if (txtStatus == null) throw missing(view, id);
        id = R.id.txtReply;
        TextView txtReply = ViewBindings.findChildViewById(view, id);
        if (txtReply == null) throw missing(view, id);
        // The root is cast only after all three children are found, so a root that is not a
        // FrameLayout fails here with a ClassCastException.
        return new ItemCommentListParentChildBinding((FrameLayout) view, imgAvatar, txtStatus, txtReply);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
