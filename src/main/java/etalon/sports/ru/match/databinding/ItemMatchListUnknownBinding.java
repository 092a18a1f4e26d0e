/*
 * Binds eight child views of a match row into final public fields. Unlike the other row bindings
 * in this package, it has no nested BettingBlockBinding, so bind only does plain lookups. Each id
 * is resolved in order, the first absent one raises an exception, and the root is cast to
 * ConstraintLayout only after every lookup succeeds.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_list_unknown: a match row of unknown status. */
public final class ItemMatchListUnknownBinding implements ViewBinding {
    /**
     * The same object that bind received; it is available through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView txtMonth;
    public final ImageView imgHomeTeam;
    public final TextView txtTeamHome;
    public final ImageView imgAwayTeam;
    public final TextView txtTeamAway;
    public final TextView txtDescription;
    public final TextView tvScoreHome;
    /**
     * Typed as a plain View, so any view type under this id is accepted and no type cast can fail
     * for it.
     */
    public final View bottomDivider;

    /**
     * Five of these parameters are TextViews, so exchanging two in the call from bind would
     * compile but assign the wrong views.
     */
    private ItemMatchListUnknownBinding(ConstraintLayout rootView, TextView txtMonth, ImageView imgHomeTeam, TextView txtTeamHome, ImageView imgAwayTeam, TextView txtTeamAway, TextView txtDescription, TextView tvScoreHome, View bottomDivider) {
        this.rootView = rootView;
        this.txtMonth = txtMonth;
        this.imgHomeTeam = imgHomeTeam;
        this.txtTeamHome = txtTeamHome;
        this.imgAwayTeam = imgAwayTeam;
        this.txtTeamAway = txtTeamAway;
        this.txtDescription = txtDescription;
        this.tvScoreHome = tvScoreHome;
        this.bottomDivider = bottomDivider;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchListUnknownBinding bind(@NonNull View view) {
        // Set to each id just before its lookup, so missing names the one that failed.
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
        // Example: with the first five views present and txtDescription absent, the exception
        // names txtDescription, and tvScoreHome and bottomDivider are not looked up.
        if (txtDescription == null) throw missing(view, id);
        id = R.id.tvScoreHome;
        TextView tvScoreHome = ViewBindings.findChildViewById(view, id);
        if (tvScoreHome == null) throw missing(view, id);
        id = R.id.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(view, id);
        if (bottomDivider == null) throw missing(view, id);
        // The cast runs last, so a root that is not a ConstraintLayout fails with
        // ClassCastException only after all eight lookups pass.
        return new ItemMatchListUnknownBinding((ConstraintLayout) view, txtMonth, imgHomeTeam, txtTeamHome, imgAwayTeam, txtTeamAway, txtDescription, tvScoreHome, bottomDivider);
    }

    /**
     * Turns the integer id into its package:id/entry name so the message identifies the absent
     * view.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the root as a ConstraintLayout instead of a plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
