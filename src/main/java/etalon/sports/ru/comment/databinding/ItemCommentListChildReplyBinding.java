package etalon.sports.ru.comment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_child_reply: the "reply" row under a comment's replies, with the signed-in user's avatar. */
public final class ItemCommentListChildReplyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgAvatar;

    private ItemCommentListChildReplyBinding(LinearLayout rootView, ImageView imgAvatar) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemCommentListChildReplyBinding bind(@NonNull View view) {
        int id = R.id.imgAvatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        return new ItemCommentListChildReplyBinding((LinearLayout) view, imgAvatar);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
