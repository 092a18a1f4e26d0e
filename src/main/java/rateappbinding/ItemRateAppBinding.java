/*
 * Gives typed access to the rate card's logo, menu icon, description text, feedback button and
 * rate button. bind looks up each child by id once and throws NullPointerException on the first id
 * it cannot find. A layout change that drops or renames one of these ids therefore fails at bind
 * time, not later.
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

/** Binding of item_rate_app: the feed card that asks for a rating. */
public final class ItemRateAppBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgLogo;
    public final ImageView imgMenu;
    public final TextView description;
    public final Button btnFeedback;
    public final Button btnRate;

    private ItemRateAppBinding(LinearLayout rootView, ImageView imgLogo, ImageView imgMenu, TextView description, Button btnFeedback, Button btnRate) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgMenu = imgMenu;
        this.description = description;
        this.btnFeedback = btnFeedback;
        this.btnRate = btnRate;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemRateAppBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that the throw names the id that was just
        // searched.
        int id;
        id = R.id.imgLogo;
        // findChildViewById searches the root's descendants, not the root itself, so none of these
        // ids may sit on the root view.
        ImageView imgLogo = ViewBindings.findChildViewById(view, id);
        if (imgLogo == null) throw missing(view, id);
        id = R.id.imgMenu;
        ImageView imgMenu = ViewBindings.findChildViewById(view, id);
        if (imgMenu == null) throw missing(view, id);
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(view, id);
        if (description == null) throw missing(view, id);
        id = R.id.btnFeedback;
        Button btnFeedback = ViewBindings.findChildViewById(view, id);
        if (btnFeedback == null) throw missing(view, id);
        id = R.id.btnRate;
        Button btnRate = ViewBindings.findChildViewById(view, id);
        if (btnRate == null) throw missing(view, id);
        // The cast runs only after every child is found; a root other than LinearLayout throws
        // ClassCastException here.
        return new ItemRateAppBinding((LinearLayout) view, imgLogo, imgMenu, description, btnFeedback, btnRate);
    }

    /**
     * getResourceName gives the id in package:type/name form for the message.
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
