/*
 * Binds the layout of a row for the user's reply. bind finds eight required views under a
 * LinearLayout root: the quoted message's avatar, nickname and text, a deleted icon and label, an
 * inner LinearLayout, a title and a status. The views are looked up in declaration order and
 * checked one by one. The first absent view stops the method with a NullPointerException that
 * names its resource, so no half-filled binding is ever built.
 */
package app.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_chat_user_reply: the signed-in user's reply: the quoted message, a title and the status. */
public final class ItemChatUserRepliedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgParentAvatar;
    public final TextView txtParentNickName;
    public final TextView txtParentText;
    public final ImageView imgDeleted;
    public final TextView txtDeleted;
    /**
     * This inner LinearLayout is found by id like the other views and is a separate object from
     * the root held in rootView.
     */
    public final LinearLayout parentLayout;
    public final TextView txtTitle;
    public final TextView txtStatus;

    /**
     * The constructor is private, so the only way to get an instance is bind, which guarantees all
     * eight arguments are non-null.
     */
    private ItemChatUserRepliedBinding(LinearLayout rootView, ImageView imgParentAvatar, TextView txtParentNickName, TextView txtParentText, ImageView imgDeleted, TextView txtDeleted, LinearLayout parentLayout, TextView txtTitle, TextView txtStatus) {
        this.rootView = rootView;
        this.imgParentAvatar = imgParentAvatar;
        this.txtParentNickName = txtParentNickName;
        this.txtParentText = txtParentText;
        this.imgDeleted = imgDeleted;
        this.txtDeleted = txtDeleted;
        this.parentLayout = parentLayout;
        this.txtTitle = txtTitle;
        this.txtStatus = txtStatus;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemChatUserRepliedBinding bind(@NonNull View view) {
        // Each step stores its id here before the lookup, so missing always reports the view whose
        // lookup just returned null.
        int id;
        id = R.id.imgParentAvatar;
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
        // For example, if txtDeleted is absent, the first four lookups have already succeeded, the
        // lookups from parentLayout on never run, and the message names txtDeleted's resource.
        id = R.id.txtDeleted;
        TextView txtDeleted = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtDeleted == null) throw missing(view, id);
        id = R.id.parentLayout;
        LinearLayout parentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (parentLayout == null) throw missing(view, id);
        id = R.id.txtTitle;
        TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtTitle == null) throw missing(view, id);
        id = R.id.txtStatus;
        TextView txtStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtStatus == null) throw missing(view, id);
        // The root is cast without a check, so a root that is not a LinearLayout throws
        // ClassCastException here.
        return new ItemChatUserRepliedBinding((LinearLayout) view, imgParentAvatar, txtParentNickName, txtParentText, imgDeleted, txtDeleted, parentLayout, txtTitle, txtStatus);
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
