/*
 * Binds a chat row to its avatar, message and status views in one pass. Each lookup is checked
 * before the next, so a missing id ends bind with a NullPointerException naming that id. The root
 * is then cast to LinearLayout.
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

/** Binding of item_chat_user_message: the signed-in user's own message: avatar, status line and status. */
public final class ItemChatUserBinding implements ViewBinding {
    /**
     * The row's root, handed back by getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView imgAvatar;
    public final TextView txtMessage;
    public final TextView txtStatus;

    private ItemChatUserBinding(LinearLayout rootView, ImageView imgAvatar, TextView txtMessage, TextView txtStatus) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.txtMessage = txtMessage;
        this.txtStatus = txtStatus;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemChatUserBinding bind(@NonNull View view) {
        // Shared by the three lookups, so the throw reports the id that failed.
        int id;
        id = R.id.imgAvatar;
        ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = R.id.txtMessage;
        // A child found under txtMessage that is not a TextView throws ClassCastException here,
        // not at its first use.
        TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtMessage == null) throw missing(view, id);
        id = R.id.txtStatus;
        TextView txtStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtStatus == null) throw missing(view, id);
        // The root cast comes last, so a missing child is reported before a wrong root type.
        return new ItemChatUserBinding((LinearLayout) view, imgAvatar, txtMessage, txtStatus);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
