/*
 * Binds the layout of a chat row for a sponsor's message. bind finds three text views and one
 * image view under a LinearLayout root and keeps them as public final fields. Each lookup is
 * checked right away, so one absent view stops binding and surfaces as a NullPointerException that
 * carries its resource name.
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

/** Binding of item_chat_custom_ad: a sponsor's message in a chat: logo, title, text and its call-to-action button. */
public final class ItemChatCustomAdBinding implements ViewBinding {
    /**
     * The root is private and exposed only through getRoot, which is typed as LinearLayout rather
     * than plain View.
     */
    private final LinearLayout rootView;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextView captionLabel;
    public final ImageView imgAvatar;

    private ItemChatCustomAdBinding(LinearLayout rootView, TextView titleLabel, TextView subtitleLabel, TextView captionLabel, ImageView imgAvatar) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.captionLabel = captionLabel;
        this.imgAvatar = imgAvatar;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemChatCustomAdBinding bind(@NonNull View view) {
        int id;
        // The order of the lookups decides which view is reported when several are missing. For
        // example, if subtitleLabel and imgAvatar are both absent, only subtitleLabel is named.
        id = R.id.titleLabel;
        TextView titleLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleLabel == null) throw missing(view, id);
        id = R.id.subtitleLabel;
        TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleLabel == null) throw missing(view, id);
        id = R.id.captionLabel;
        TextView captionLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionLabel == null) throw missing(view, id);
        id = R.id.imgAvatar;
        ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        // The cast of the root adds a rule: the layout's top element must be a LinearLayout, or
        // binding throws ClassCastException.
        return new ItemChatCustomAdBinding((LinearLayout) view, titleLabel, subtitleLabel, captionLabel, imgAvatar);
    }

    /**
     * The id is turned into its resource name, so the error names the view rather than showing a
     * bare integer.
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
