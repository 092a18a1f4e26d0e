/*
 * Holds typed references to eight views below a LinearLayout root: six TextViews, among them a
 * score and one penalty text per side, and one image per team. bind is the only way to create it.
 * It resolves the ids in field order, so when several are absent the error names the first. The
 * root, cast to LinearLayout, is what getRoot returns.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of live_match: a live match of the round. */
public final class ItemOtherMatchListLiveBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtMinute;
    public final ImageView imgHomeTeam;
    public final TextView txtHomeTeam;
    public final TextView txtScore;
    public final TextView txtHomePenalty;
    public final TextView txtAwayPenalty;
    public final ImageView imgAwayTeam;
    public final TextView txtAwayTeam;

    /**
     * Six TextView parameters share a type, so the order here and in the call in bind must match;
     * a swap compiles and shows text in the wrong view.
     */
    private ItemOtherMatchListLiveBinding(LinearLayout rootView, TextView txtMinute, ImageView imgHomeTeam, TextView txtHomeTeam, TextView txtScore, TextView txtHomePenalty, TextView txtAwayPenalty, ImageView imgAwayTeam, TextView txtAwayTeam) {
        this.rootView = rootView;
        this.txtMinute = txtMinute;
        this.imgHomeTeam = imgHomeTeam;
        this.txtHomeTeam = txtHomeTeam;
        this.txtScore = txtScore;
        this.txtHomePenalty = txtHomePenalty;
        this.txtAwayPenalty = txtAwayPenalty;
        this.imgAwayTeam = imgAwayTeam;
        this.txtAwayTeam = txtAwayTeam;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemOtherMatchListLiveBinding bind(@NonNull View view) {
        // Reused across lookups so each throw reports the id of the lookup that just came back
        // null.
        int id;
        id = R.id.txtMinute;
        TextView txtMinute = ViewBindings.findChildViewById(view, id);
        if (txtMinute == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.txtHomeTeam;
        TextView txtHomeTeam = ViewBindings.findChildViewById(view, id);
        if (txtHomeTeam == null) throw missing(view, id);
        id = R.id.txtScore;
        TextView txtScore = ViewBindings.findChildViewById(view, id);
        if (txtScore == null) throw missing(view, id);
        // The penalty texts are required like the rest: a layout without either id cannot be bound
        // at all.
        id = R.id.txtHomePenalty;
        TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
        if (txtHomePenalty == null) throw missing(view, id);
        id = R.id.txtAwayPenalty;
        TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
        if (txtAwayPenalty == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.txtAwayTeam;
        TextView txtAwayTeam = ViewBindings.findChildViewById(view, id);
        if (txtAwayTeam == null) throw missing(view, id);
        // The root itself is cast, not searched; a root that is not a LinearLayout throws
        // ClassCastException.
        return new ItemOtherMatchListLiveBinding((LinearLayout) view, txtMinute, imgHomeTeam, txtHomeTeam, txtScore, txtHomePenalty, txtAwayPenalty, imgAwayTeam, txtAwayTeam);
    }

    /**
     * getResourceName turns the id into its resource name for the message.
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
