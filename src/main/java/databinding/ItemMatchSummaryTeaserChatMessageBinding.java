/*
 * Wraps an inflated chat teaser message so callers reach its content layout, user image, subtitle
 * and title without repeated lookups. bind checks the four ids in that order below the given view
 * and throws a NullPointerException naming the first absent one. It then casts the root to
 * FrameLayout and keeps it for getRoot.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_summary_teaser_chat_message: the chat teaser's latest message. */
public final class ItemMatchSummaryTeaserChatMessageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout contentLayout;
    public final ImageView imgUser;
    public final TextView subtitleText;
    public final TextView titleText;

    private ItemMatchSummaryTeaserChatMessageBinding(FrameLayout rootView, LinearLayout contentLayout, ImageView imgUser, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imgUser = imgUser;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemMatchSummaryTeaserChatMessageBinding bind(@NonNull View view) {
        // A single id variable tracks which lookup is in progress, so the thrown message names the
        // view that was not found rather than a later one.
        int id;
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) throw missing(view, id);
        id = R.id.imgUser;
        ImageView imgUser = ViewBindings.findChildViewById(view, id);
        if (imgUser == null) throw missing(view, id);
        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) throw missing(view, id);
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        // Unlike the timeline rows, this root is a FrameLayout. A view of another type fails the
        // cast with ClassCastException after the child checks pass.
        return new ItemMatchSummaryTeaserChatMessageBinding((FrameLayout) view, contentLayout, imgUser, subtitleText, titleText);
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
