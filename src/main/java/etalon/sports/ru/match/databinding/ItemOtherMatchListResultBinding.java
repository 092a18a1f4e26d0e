/*
 * Holds typed references to eight views below a LinearLayout root: six TextViews and one image per
 * team. bind finds each id once, in field order, and throws for the first one that has no view.
 * The private constructor then stores them, and getRoot hands back the root cast to LinearLayout.
 * Field order is not home-then-away: awayRankText comes before teamNameText and homeRankText comes
 * last.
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

/** Binding of item_other_match_list_result: a played match of the round. */
public final class ItemOtherMatchListResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView dateText;
    public final ImageView imgHomeTeam;
    public final TextView awayRankText;
    public final TextView teamNameText;
    public final TextView txtHomePenalty;
    public final TextView txtAwayPenalty;
    public final TextView homeRankText;
    public final ImageView imgAwayTeam;

    /**
     * Six TextView parameters, with awayRankText third and homeRankText eighth; the call in bind
     * must keep this exact order, since a swap still compiles.
     */
    private ItemOtherMatchListResultBinding(LinearLayout rootView, TextView dateText, ImageView imgHomeTeam, TextView awayRankText, TextView teamNameText, TextView txtHomePenalty, TextView txtAwayPenalty, TextView homeRankText, ImageView imgAwayTeam) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.imgHomeTeam = imgHomeTeam;
        this.awayRankText = awayRankText;
        this.teamNameText = teamNameText;
        this.txtHomePenalty = txtHomePenalty;
        this.txtAwayPenalty = txtAwayPenalty;
        this.homeRankText = homeRankText;
        this.imgAwayTeam = imgAwayTeam;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemOtherMatchListResultBinding bind(@NonNull View view) {
        // Shared by all lookups, so missing is handed the id that failed.
        int id;
        id = R.id.dateText;
        // A view with this id but another type throws ClassCastException here instead of reaching
        // the null check.
        TextView dateText = ViewBindings.findChildViewById(view, id);
        if (dateText == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.awayRankText;
        TextView awayRankText = ViewBindings.findChildViewById(view, id);
        if (awayRankText == null) throw missing(view, id);
        id = R.id.teamNameText;
        TextView teamNameText = ViewBindings.findChildViewById(view, id);
        if (teamNameText == null) throw missing(view, id);
        // Both penalty texts are required; a layout lacking either id makes bind throw.
        id = R.id.txtHomePenalty;
        TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
        if (txtHomePenalty == null) throw missing(view, id);
        id = R.id.txtAwayPenalty;
        TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
        if (txtAwayPenalty == null) throw missing(view, id);
        id = R.id.homeRankText;
        TextView homeRankText = ViewBindings.findChildViewById(view, id);
        if (homeRankText == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        // Casting the root throws ClassCastException if the layout's top view is not a
        // LinearLayout.
        return new ItemOtherMatchListResultBinding((LinearLayout) view, dateText, imgHomeTeam, awayRankText, teamNameText, txtHomePenalty, txtAwayPenalty, homeRankText, imgAwayTeam);
    }

    /**
     * The message carries the id's resource name from getResourceName rather than its numeric
     * value.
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
