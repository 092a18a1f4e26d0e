/*
 * Gives a future-match row typed, final references to its month header, team logos and names, a
 * description, two score texts, an included betting block and a bottom divider. It takes them from
 * a view that already holds the layout. bind finds each child by id in field order and throws a
 * NullPointerException naming the first absent one. It wraps the betting include in
 * BettingBlockBinding and only then calls the private constructor. getRoot returns the root cast
 * to ConstraintLayout, and fields are set once.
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

/** Binding of item_match_list_future: a future match row. */
public final class ItemMatchListFutureBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView txtMonth;
    public final ImageView imgHomeTeam;
    /**
     * Named txtTeamHome here but txtHomeTeam in ItemMatchListCanceledBinding, and likewise
     * txtTeamAway against txtAwayTeam, so code that fills both row types has to use each class's
     * own field names.
     */
    public final TextView txtTeamHome;
    public final ImageView imgAwayTeam;
    public final TextView txtTeamAway;
    public final TextView txtDescription;
    /**
     * Both score views are required: an absent one makes bind throw, so every layout bound here
     * must hold them.
     */
    public final TextView tvScoreHome;
    public final TextView tvScoreAway;
    /**
     * The nested binding of the included betting layout, of the same type as ltBetting in
     * ItemMatchListCanceledBinding.
     */
    public final BettingBlockBinding ltBetting;
    public final View bottomDivider;

    private ItemMatchListFutureBinding(ConstraintLayout rootView, TextView txtMonth, ImageView imgHomeTeam, TextView txtTeamHome, ImageView imgAwayTeam, TextView txtTeamAway, TextView txtDescription, TextView tvScoreHome, TextView tvScoreAway, BettingBlockBinding ltBetting, View bottomDivider) {
        this.rootView = rootView;
        this.txtMonth = txtMonth;
        this.imgHomeTeam = imgHomeTeam;
        this.txtTeamHome = txtTeamHome;
        this.imgAwayTeam = imgAwayTeam;
        this.txtTeamAway = txtTeamAway;
        this.txtDescription = txtDescription;
        this.tvScoreHome = tvScoreHome;
        this.tvScoreAway = tvScoreAway;
        this.ltBetting = ltBetting;
        this.bottomDivider = bottomDivider;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchListFutureBinding bind(@NonNull View view) {
        // Reused for each lookup so missing() gets the id that failed; with the first six children
        // found and tvScoreHome absent, the seventh check throws and names tvScoreHome.
        int id;
        id = R.id.txtMonth;
        TextView txtMonth = ViewBindings.findChildViewById(view, id);
        if (txtMonth == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.txtTeamHome;
        TextView txtTeamHome = ViewBindings.findChildViewById(view, id);
        if (txtTeamHome == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.txtTeamAway;
        TextView txtTeamAway = ViewBindings.findChildViewById(view, id);
        if (txtTeamAway == null) throw missing(view, id);
        id = R.id.txtDescription;
        TextView txtDescription = ViewBindings.findChildViewById(view, id);
        if (txtDescription == null) throw missing(view, id);
        id = R.id.tvScoreHome;
        TextView tvScoreHome = ViewBindings.findChildViewById(view, id);
        if (tvScoreHome == null) throw missing(view, id);
        id = R.id.tvScoreAway;
        TextView tvScoreAway = ViewBindings.findChildViewById(view, id);
        if (tvScoreAway == null) throw missing(view, id);
        id = R.id.ltBetting;
        // The include is null-checked as a plain View before BettingBlockBinding.bind sees it, so
        // its absence is reported under the ltBetting id.
        View ltBettingView = ViewBindings.findChildViewById(view, id);
        if (ltBettingView == null) throw missing(view, id);
        BettingBlockBinding ltBetting = BettingBlockBinding.bind(ltBettingView);
        id = R.id.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(view, id);
        if (bottomDivider == null) throw missing(view, id);
        // The ConstraintLayout cast runs after all ten lookups and the nested bind; a root of
        // another class throws ClassCastException here.
        return new ItemMatchListFutureBinding((ConstraintLayout) view, txtMonth, imgHomeTeam, txtTeamHome, imgAwayTeam, txtTeamAway, txtDescription, tvScoreHome, tvScoreAway, ltBetting, bottomDivider);
    }

    /**
     * getResourceName gives the id's full name for the message and throws
     * Resources.NotFoundException itself for an id these resources lack.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the view given to bind, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
