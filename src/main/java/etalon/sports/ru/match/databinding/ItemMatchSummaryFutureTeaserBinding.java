/*
 * Collects the ten child views of a LinearLayout root (text fields, two images, two FormView
 * widgets and a nested footer LinearLayout) into final fields so a teaser can be filled without
 * repeated lookups. bind resolves each ID in a fixed order and stops at the first absent one with
 * a NullPointerException naming it. Only when all ten are found is the root cast and the instance
 * built, and getRoot returns that root.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.standing.list.FormView;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_future_match_teaser: an upcoming match's teaser. */
public final class ItemMatchSummaryFutureTeaserBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, while the children are public final fields
     * set once in the constructor.
     */
    private final LinearLayout rootView;
    public final LinearLayout footer;
    public final TextView txtTournament;
    public final TextView statusText;
    public final TextView awayScore;
    public final ImageView imgHomeTeam;
    /**
     * The lookup in bind is generic, so its type is checked only at the assignment: an
     * R.id.homeForm placed on a view of another class would throw ClassCastException there rather
     * than the missing-view error.
     */
    public final FormView homeForm;
    public final TextView timeText;
    public final FormView awayForm;
    public final ImageView imgAwayTeam;
    public final TextView txtBetCustomAd;

    private ItemMatchSummaryFutureTeaserBinding(LinearLayout rootView, LinearLayout footer, TextView txtTournament, TextView statusText, TextView awayScore, ImageView imgHomeTeam, FormView homeForm, TextView timeText, FormView awayForm, ImageView imgAwayTeam, TextView txtBetCustomAd) {
        this.rootView = rootView;
        this.footer = footer;
        this.txtTournament = txtTournament;
        this.statusText = statusText;
        this.awayScore = awayScore;
        this.imgHomeTeam = imgHomeTeam;
        this.homeForm = homeForm;
        this.timeText = timeText;
        this.awayForm = awayForm;
        this.imgAwayTeam = imgAwayTeam;
        this.txtBetCustomAd = txtBetCustomAd;
    }

    @NonNull
    public static ItemMatchSummaryFutureTeaserBinding bind(@NonNull View view) {
        // Lookups run from footer to txtBetCustomAd; the first null ends bind, so when several
        // views are absent only the earliest in this order is named.
        int id;
        id = R.id.footer;
        LinearLayout footer = ViewBindings.findChildViewById(view, id);
        if (footer == null) throw missing(view, id);
        id = R.id.txtTournament;
        TextView txtTournament = ViewBindings.findChildViewById(view, id);
        if (txtTournament == null) throw missing(view, id);
        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) throw missing(view, id);
        id = R.id.awayScore;
        TextView awayScore = ViewBindings.findChildViewById(view, id);
        if (awayScore == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.homeForm;
        FormView homeForm = ViewBindings.findChildViewById(view, id);
        if (homeForm == null) throw missing(view, id);
        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw missing(view, id);
        id = R.id.awayForm;
        FormView awayForm = ViewBindings.findChildViewById(view, id);
        if (awayForm == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.txtBetCustomAd;
        TextView txtBetCustomAd = ViewBindings.findChildViewById(view, id);
        if (txtBetCustomAd == null) throw missing(view, id);
        // Argument order must match the constructor's parameter list; since most parameters share
        // the type TextView, swapping two would compile and quietly bind fields to the wrong
        // views.
        return new ItemMatchSummaryFutureTeaserBinding((LinearLayout) view, footer, txtTournament, statusText, awayScore, imgHomeTeam, homeForm, timeText, awayForm, imgAwayTeam, txtBetCustomAd);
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
