/*
 * Turns a chat room list row into typed references. bind looks up the icon, title, nickname, last
 * message, time and new-message badge below the root, stopping at the first id that is absent. The
 * badge is kept as a plain View, so any view class is accepted there, while the others must match
 * their cast types. The root itself must be a LinearLayout.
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

/** Binding of item_chat_open_chat: a chat room row with its icon, title, last message and badge. */
public final class ItemChatRoomBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgIcon;
    public final TextView txtTitle;
    public final TextView txtNickName;
    public final TextView txtMessage;
    public final TextView txtTime;
    public final View badgeNewMessage;

    private ItemChatRoomBinding(LinearLayout rootView, ImageView imgIcon, TextView txtTitle, TextView txtNickName,
                                TextView txtMessage, TextView txtTime, View badgeNewMessage) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
        this.txtNickName = txtNickName;
        this.txtMessage = txtMessage;
        this.txtTime = txtTime;
        this.badgeNewMessage = badgeNewMessage;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemChatRoomBinding bind(@NonNull View view) {
        // One id variable is reassigned before each lookup and passed to missing, so the exception
        // names the id that was absent.
        int id;
        id = R.id.imgIcon;
        // The cast to ImageView runs before the null check; a view of another class fails here
        // with ClassCastException, not with the missing-view error.
        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgIcon == null) throw missing(view, id);
        id = R.id.txtTitle;
        TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtTitle == null) throw missing(view, id);
        id = R.id.txtNickName;
        TextView txtNickName = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtNickName == null) throw missing(view, id);
        id = R.id.txtMessage;
        TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtMessage == null) throw missing(view, id);
        id = R.id.txtTime;
        TextView txtTime = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtTime == null) throw missing(view, id);
        id = R.id.badgeNewMessage;
        // There is no cast here, so this lookup can fail only by returning null.
        View badgeNewMessage = ViewBindings.findChildViewById(view, id);
        if (badgeNewMessage == null) throw missing(view, id);
        // Checks run in the order icon, title, nickname, message, time, badge; if both title and
        // time are absent, only title is reported.
        return new ItemChatRoomBinding((LinearLayout) view, imgIcon, txtTitle, txtNickName, txtMessage, txtTime, badgeNewMessage);
    }

    /**
     * The message uses the id's full resource name, giving its package, type and entry.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
