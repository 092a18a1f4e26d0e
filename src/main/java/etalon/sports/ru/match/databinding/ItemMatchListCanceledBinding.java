/*
 * Gives a cancelled-match row typed, final references to its month header, both teams' logos and
 * names, tournament and date texts, an included betting block and a bottom divider. It takes them
 * from a view that already holds the layout. bind finds each child by id in field order and throws
 * a NullPointerException naming the first absent one. The betting include is wrapped in
 * BettingBlockBinding from the betting package before the private constructor is called. getRoot
 * returns the root cast to ConstraintLayout, and no field changes after bind.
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

/** Binding of match_cancelled_item: a cancelled match row. */
public final class ItemMatchListCanceledBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Required like every other child: a row layout without this id makes bind throw on its first
     * check.
     */
    public final TextView txtMonth;
    public final ImageView imgHomeTeam;
    public final TextView txtHomeTeam;
    public final ImageView imgAwayTeam;
    public final TextView txtAwayTeam;
    public final TextView txtTournament;
    public final TextView txtDate;
    /**
     * Holds the nested binding of the included betting layout, not the included view; the block's
     * own views are reached through BettingBlockBinding.
     */
    public final BettingBlockBinding ltBetting;
    public final View bottomDivider;

    private ItemMatchListCanceledBinding(ConstraintLayout rootView, TextView txtMonth, ImageView imgHomeTeam, TextView txtHomeTeam, ImageView imgAwayTeam, TextView txtAwayTeam, TextView txtTournament, TextView txtDate, BettingBlockBinding ltBetting, View bottomDivider) {
        this.rootView = rootView;
        this.txtMonth = txtMonth;
        this.imgHomeTeam = imgHomeTeam;
        this.txtHomeTeam = txtHomeTeam;
        this.imgAwayTeam = imgAwayTeam;
        this.txtAwayTeam = txtAwayTeam;
        this.txtTournament = txtTournament;
        this.txtDate = txtDate;
        this.ltBetting = ltBetting;
        this.bottomDivider = bottomDivider;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchListCanceledBinding bind(@NonNull View view) {
        // Holds the id being searched, so each failed check hands missing() the id that was
        // absent; with txtMonth found and imgHomeTeam absent, the message names imgHomeTeam.
        int id;
        id = R.id.txtMonth;
        TextView txtMonth = ViewBindings.findChildViewById(view, id);
        if (txtMonth == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.txtHomeTeam;
        TextView txtHomeTeam = ViewBindings.findChildViewById(view, id);
        if (txtHomeTeam == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.txtAwayTeam;
        TextView txtAwayTeam = ViewBindings.findChildViewById(view, id);
        if (txtAwayTeam == null) throw missing(view, id);
        id = R.id.txtTournament;
        TextView txtTournament = ViewBindings.findChildViewById(view, id);
        if (txtTournament == null) throw missing(view, id);
        id = R.id.txtDate;
        TextView txtDate = ViewBindings.findChildViewById(view, id);
        if (txtDate == null) throw missing(view, id);
        id = R.id.ltBetting;
        // The include is null-checked as a plain View first, so an absent block is reported under
        // the ltBetting id before BettingBlockBinding.bind runs; because this lookup sits between
        // txtDate and bottomDivider, a missing divider is found only after the betting block was
        // bound.
        View ltBettingView = ViewBindings.findChildViewById(view, id);
        if (ltBettingView == null) throw missing(view, id);
        BettingBlockBinding ltBetting = BettingBlockBinding.bind(ltBettingView);
        id = R.id.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(view, id);
        if (bottomDivider == null) throw missing(view, id);
        // The ConstraintLayout cast runs after all nine lookups and the nested bind, so a root of
        // another class throws ClassCastException here.
        return new ItemMatchListCanceledBinding((ConstraintLayout) view, txtMonth, imgHomeTeam, txtHomeTeam, imgAwayTeam, txtAwayTeam, txtTournament, txtDate, ltBetting, bottomDivider);
    }

    /**
     * getResourceName gives the id's full name for the message and throws
     * Resources.NotFoundException itself for an id these resources lack.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the view given to bind, already typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
