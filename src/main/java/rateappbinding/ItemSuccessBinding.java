/*
 * Gives typed access to the thank-you card's logo, menu icon, title and close button. bind checks
 * the four children in order and throws NullPointerException naming the first missing id, then
 * casts the root to LinearLayout. The binding holds these views and keeps no other state.
 */
package rateappbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_rate_app_feedback_sent: the feed card that thanks for the feedback. */
public final class ItemSuccessBinding implements ViewBinding {
    /**
     * The view passed to bind, which getRoot returns.
     */
    private final LinearLayout rootView;
    public final ImageView imgLogo;
    public final ImageView imgMenu;
    public final TextView title;
    /**
     * btnClose uses the same id as the close button in ItemRateAppFeedbackBinding.
     */
    public final Button btnClose;

    private ItemSuccessBinding(LinearLayout rootView, ImageView imgLogo, ImageView imgMenu, TextView title, Button btnClose) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgMenu = imgMenu;
        this.title = title;
        this.btnClose = btnClose;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemSuccessBinding bind(@NonNull View view) {
        int id;
        // Only the root's descendants are searched, so a view with this id on the root itself is
        // not found.
        id = R.id.imgLogo;
        ImageView imgLogo = ViewBindings.findChildViewById(view, id);
        if (imgLogo == null) throw missing(view, id);
        id = R.id.imgMenu;
        ImageView imgMenu = ViewBindings.findChildViewById(view, id);
        if (imgMenu == null) throw missing(view, id);
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) throw missing(view, id);
        id = R.id.btnClose;
        Button btnClose = ViewBindings.findChildViewById(view, id);
        if (btnClose == null) throw missing(view, id);
        return new ItemSuccessBinding((LinearLayout) view, imgLogo, imgMenu, title, btnClose);
    }

    /**
     * The message carries the id in package:type/name form from getResourceName.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
