/*
 * Collects the nine child views of a reply message row into typed final fields. bind checks each
 * id in turn and reuses one id variable, so the failing id is the one reported. missing builds the
 * NullPointerException from that id's resource name. The root is cast to LinearLayout, so a layout
 * with a different root type fails with ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_chat_reply_message: another user's reply: the quoted message, the author, their status and the report button. */
public final class ItemChatRepliedBinding implements ViewBinding {
    /**
     * The inflated row itself, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView imgParentAvatar;
    public final TextView txtParentNickName;
    public final TextView txtParentText;
    public final ImageView imgDeleted;
    public final TextView txtDeleted;
    public final ImageView imgAvatar;
    public final TextView txtNickName;
    public final TextView txtStatus;
    public final ImageView imgComplaint;

    private ItemChatRepliedBinding(LinearLayout rootView, ImageView imgParentAvatar, TextView txtParentNickName, TextView txtParentText, ImageView imgDeleted, TextView txtDeleted, ImageView imgAvatar, TextView txtNickName, TextView txtStatus, ImageView imgComplaint) {
        this.rootView = rootView;
        this.imgParentAvatar = imgParentAvatar;
        this.txtParentNickName = txtParentNickName;
        this.txtParentText = txtParentText;
        this.imgDeleted = imgDeleted;
        this.txtDeleted = txtDeleted;
        this.imgAvatar = imgAvatar;
        this.txtNickName = txtNickName;
        this.txtStatus = txtStatus;
        this.imgComplaint = imgComplaint;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemChatRepliedBinding bind(@NonNull View view) {
        // id always holds the id being checked, so missing receives the right one when the find
        // just before it returns null.
        int id;
        id = R.id.imgParentAvatar;
        // The cast runs before the null check: a null passes through it, but a view of the wrong
        // class throws ClassCastException here, before any later id is tried.
        ImageView imgParentAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgParentAvatar == null) throw missing(view, id);
        id = R.id.txtParentNickName;
        TextView txtParentNickName = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtParentNickName == null) throw missing(view, id);
        id = R.id.txtParentText;
        TextView txtParentText = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtParentText == null) throw missing(view, id);
        id = R.id.imgDeleted;
        ImageView imgDeleted = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgDeleted == null) throw missing(view, id);
        id = R.id.txtDeleted;
        TextView txtDeleted = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtDeleted == null) throw missing(view, id);
        id = R.id.imgAvatar;
        ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = R.id.txtNickName;
        TextView txtNickName = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtNickName == null) throw missing(view, id);
        id = R.id.txtStatus;
        TextView txtStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtStatus == null) throw missing(view, id);
        id = R.id.imgComplaint;
        ImageView imgComplaint = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgComplaint == null) throw missing(view, id);
        // Reached only when all nine lookups succeeded; the root cast is the last step that can
        // fail.
        return new ItemChatRepliedBinding((LinearLayout) view, imgParentAvatar, txtParentNickName, txtParentText, imgDeleted, txtDeleted, imgAvatar, txtNickName, txtStatus, imgComplaint);
    }

    /**
     * Returned, not thrown, so each call site reads throw missing(view, id) and the compiler
     * treats that branch as ending there.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
