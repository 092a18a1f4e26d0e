/*
 * Binds eleven child views and a nested BettingBlockBinding of one match row into final public
 * fields. bind walks the ids in the order written, which does not pair home and away views:
 * awayShort is checked before the penalty views, and homeShort only after imgAwayTeam. The first
 * missing id reported follows that order. Once all lookups succeed, the betting binding has been
 * built and the root is cast to ConstraintLayout for the private constructor.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.betting.databinding.BettingBlockBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_list_result: a played match row with its score. */
public final class ItemMatchListResultBinding implements ViewBinding {
    /**
     * The same object as the view given to bind; it is reached through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView txtMonth;
    public final ImageView imgHomeTeam;
    public final TextView awayShort;
    public final TextView statValue;
    public final TextView txtHomePenalty;
    public final TextView txtAwayPenalty;
    public final ImageView imgAwayTeam;
    public final TextView homeShort;
    public final TextView tvTitle;
    public final TextView statNote;
    /**
     * Built from the view under R.id.ltBetting during bind, so its fields are valid whenever this
     * object exists.
     */
    public final BettingBlockBinding ltBetting;
    public final View bottomDivider;

    /**
     * The parameters follow the field order, and bind passes its locals in that same order. Since
     * eight of them are TextViews, swapping two in either place would still compile but bind the
     * wrong views.
     */
    private ItemMatchListResultBinding(ConstraintLayout rootView, TextView txtMonth, ImageView imgHomeTeam, TextView awayShort, TextView statValue, TextView txtHomePenalty, TextView txtAwayPenalty, ImageView imgAwayTeam, TextView homeShort, TextView tvTitle, TextView statNote, BettingBlockBinding ltBetting, View bottomDivider) {
        this.rootView = rootView;
        this.txtMonth = txtMonth;
        this.imgHomeTeam = imgHomeTeam;
        this.awayShort = awayShort;
        this.statValue = statValue;
        this.txtHomePenalty = txtHomePenalty;
        this.txtAwayPenalty = txtAwayPenalty;
        this.imgAwayTeam = imgAwayTeam;
        this.homeShort = homeShort;
        this.tvTitle = tvTitle;
        this.statNote = statNote;
        this.ltBetting = ltBetting;
        this.bottomDivider = bottomDivider;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchListResultBinding bind(@NonNull View view) {
        // Updated before every lookup so that missing always receives the id whose lookup returned
        // null.
        int id;
        id = R.id.txtMonth;
        TextView txtMonth = ViewBindings.findChildViewById(view, id);
        if (txtMonth == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.awayShort;
        TextView awayShort = ViewBindings.findChildViewById(view, id);
        // Example: if both awayShort and homeShort are absent, this check fires first and the
        // message names awayShort, because homeShort is looked up only after four other views.
        if (awayShort == null) throw missing(view, id);
        id = R.id.statValue;
        TextView statValue = ViewBindings.findChildViewById(view, id);
        if (statValue == null) throw missing(view, id);
        id = R.id.txtHomePenalty;
        TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
        if (txtHomePenalty == null) throw missing(view, id);
        id = R.id.txtAwayPenalty;
        TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
        if (txtAwayPenalty == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.homeShort;
        TextView homeShort = ViewBindings.findChildViewById(view, id);
        if (homeShort == null) throw missing(view, id);
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) throw missing(view, id);
        id = R.id.statNote;
        TextView statNote = ViewBindings.findChildViewById(view, id);
        if (statNote == null) throw missing(view, id);
        id = R.id.ltBetting;
        View ltBettingView = ViewBindings.findChildViewById(view, id);
        if (ltBettingView == null) throw missing(view, id);
        // The nested bind runs between the statNote and bottomDivider checks, so a failure inside
        // it is reported before any missing bottomDivider.
        BettingBlockBinding ltBetting = BettingBlockBinding.bind(ltBettingView);
        id = R.id.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(view, id);
        if (bottomDivider == null) throw missing(view, id);
        // Reached only when every lookup has succeeded; the cast throws ClassCastException if the
        // root is not a ConstraintLayout.
        return new ItemMatchListResultBinding((ConstraintLayout) view, txtMonth, imgHomeTeam, awayShort, statValue, txtHomePenalty, txtAwayPenalty, imgAwayTeam, homeShort, tvTitle, statNote, ltBetting, bottomDivider);
    }

    /**
     * getResourceName gives the full package:id/entry name of the id, so the message points at one
     * exact view.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
