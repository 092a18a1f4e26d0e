/*
 * Wraps a comment row with typed references to its reply link, avatar, divider and status text.
 * bind looks up each view in that order and stops at the first id that is absent, reporting it by
 * resource name. The row's root must be a ConstraintLayout.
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

/** Binding of comment: a comment row's reply link, avatar, status line and the divider above a reply. */
public final class ItemCommentListParentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView txtReply;
    public final ImageView imgAvatar;
    public final View divider;
    public final TextView txtStatus;

    private ItemCommentListParentBinding(ConstraintLayout rootView, TextView txtReply, ImageView imgAvatar,
                                         View divider, TextView txtStatus) {
        this.rootView = rootView;
        this.txtReply = txtReply;
        this.imgAvatar = imgAvatar;
        this.divider = divider;
        this.txtStatus = txtStatus;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemCommentListParentBinding bind(@NonNull View view) {
        // One variable carries the current id to missing, so the error names the lookup that
        // failed.
        int id;
        id = R.id.txtReply;
        // No explicit cast: findChildViewById is generic, and the result type is inferred from the
        // declared variable, so a view of another class fails with ClassCastException on
        // assignment.
        TextView txtReply = ViewBindings.findChildViewById(view, id);
        if (txtReply == null) throw missing(view, id);
        id = R.id.imgAvatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = R.id.divider;
        // Kept as a plain View, so the layout may use any view class for the divider.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) throw missing(view, id);
        id = R.id.txtStatus;
        TextView txtStatus = ViewBindings.findChildViewById(view, id);
        if (txtStatus == null) throw missing(view, id);
        // Reached only with all four views found; casting the root to ConstraintLayout is the last
        // step that can fail.
        return new ItemCommentListParentBinding((ConstraintLayout) view, txtReply, imgAvatar, divider, txtStatus);
    }

    /**
     * getResourceName gives the full package:type/entry name of the id for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
