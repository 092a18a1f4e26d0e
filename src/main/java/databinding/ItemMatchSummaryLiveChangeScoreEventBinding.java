/*
 * Holds typed references to the views of one inflated timeline row. bind looks up six children by
 * id below the given root and throws a NullPointerException naming the first id it cannot find.
 * Only after all six are found does it build the instance through the private constructor. The
 * root itself is cast to LinearLayout and returned unchanged by getRoot, so callers attach or
 * recycle that view while reading its children through the public fields.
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

/** Binding of item_match_summary_player_event: a goal of the timeline. */
public final class ItemMatchSummaryLiveChangeScoreEventBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout firstView;
    public final TextView timeText;
    public final ImageView imgPlayer;
    public final TextView subtitleText;
    public final TextView txtPlayerAssist;
    public final TextView titleText;

    private ItemMatchSummaryLiveChangeScoreEventBinding(LinearLayout rootView, LinearLayout firstView, TextView timeText, ImageView imgPlayer, TextView subtitleText, TextView txtPlayerAssist, TextView titleText) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.timeText = timeText;
        this.imgPlayer = imgPlayer;
        this.subtitleText = subtitleText;
        this.txtPlayerAssist = txtPlayerAssist;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemMatchSummaryLiveChangeScoreEventBinding bind(@NonNull View view) {
        // id is reused for each lookup so that missing reports exactly the id whose lookup just
        // failed. Checks run in field order, so with both timeText and titleText absent the
        // message names timeText.
        int id;
        id = R.id.firstView;
        LinearLayout firstView = ViewBindings.findChildViewById(view, id);
        if (firstView == null) throw missing(view, id);
        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw missing(view, id);
        id = R.id.imgPlayer;
        ImageView imgPlayer = ViewBindings.findChildViewById(view, id);
        if (imgPlayer == null) throw missing(view, id);
        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) throw missing(view, id);
        id = R.id.txtPlayerAssist;
        TextView txtPlayerAssist = ViewBindings.findChildViewById(view, id);
        if (txtPlayerAssist == null) throw missing(view, id);
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
        // It runs after every child check, so a missing child is reported first.
        return new ItemMatchSummaryLiveChangeScoreEventBinding((LinearLayout) view, firstView, timeText, imgPlayer, subtitleText, txtPlayerAssist, titleText);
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
