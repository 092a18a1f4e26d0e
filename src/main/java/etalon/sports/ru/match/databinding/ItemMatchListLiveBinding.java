/*
 * Gathers twelve child views of one list row, plus a nested BettingBlockBinding, into final public
 * fields so callers can reach them without repeating id lookups. A caller passes an already
 * inflated row to bind. bind resolves each id in a fixed order and throws at the first one that is
 * absent. It wraps the betting sub-view in its own binding during that pass. Only after every
 * lookup succeeds does it cast the root and call the private constructor. The object keeps no
 * state beyond these references.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.betting.databinding.BettingBlockBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of live_match_item: a live match row with its running minute. */
public final class ItemMatchListLiveBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imgHomeTeam;
    public final TextView dateText;
    public final ImageView imgAwayTeam;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView txtHomePenalty;
    public final TextView txtAwayPenalty;
    public final TextView extraText;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final FrameLayout contentFrame;
    /**
     * This is a binding, not a view: bind builds it over the view found under R.id.ltBetting, so
     * its own fields point into that subtree of this row.
     */
    public final BettingBlockBinding ltBetting;
    public final View bottomDivider;

    /**
     * Stores the references without checking them. The non-null guarantee on every public field
     * comes from bind, the only caller, which throws before it reaches here.
     */
    private ItemMatchListLiveBinding(ConstraintLayout rootView, ImageView imgHomeTeam, TextView dateText, ImageView imgAwayTeam, TextView subtitleText, TextView timeText, TextView txtHomePenalty, TextView txtAwayPenalty, TextView extraText, TextView statusText, ProgressBar progressBar, FrameLayout contentFrame, BettingBlockBinding ltBetting, View bottomDivider) {
        this.rootView = rootView;
        this.imgHomeTeam = imgHomeTeam;
        this.dateText = dateText;
        this.imgAwayTeam = imgAwayTeam;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.txtHomePenalty = txtHomePenalty;
        this.txtAwayPenalty = txtAwayPenalty;
        this.extraText = extraText;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
        this.ltBetting = ltBetting;
        this.bottomDivider = bottomDivider;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchListLiveBinding bind(@NonNull View view) {
        // Reassigned before each lookup so that, when a lookup fails, missing receives exactly the
        // id that was not found.
        int id;
        id = R.id.imgHomeTeam;
        // findChildViewById searches the descendants of the root, not the root itself, and returns
        // null when the root is not a ViewGroup. In both cases the null check below turns the gap
        // into an exception.
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.dateText;
        TextView dateText = ViewBindings.findChildViewById(view, id);
        // Example: when imgHomeTeam is found but dateText is not, id holds R.id.dateText here, the
        // message names dateText, and none of the later ids are looked up.
        if (dateText == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) throw missing(view, id);
        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw missing(view, id);
        id = R.id.txtHomePenalty;
        TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
        if (txtHomePenalty == null) throw missing(view, id);
        id = R.id.txtAwayPenalty;
        TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
        if (txtAwayPenalty == null) throw missing(view, id);
        id = R.id.extraText;
        TextView extraText = ViewBindings.findChildViewById(view, id);
        if (extraText == null) throw missing(view, id);
        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) throw missing(view, id);
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) throw missing(view, id);
        id = R.id.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame == null) throw missing(view, id);
        id = R.id.ltBetting;
        View ltBettingView = ViewBindings.findChildViewById(view, id);
        if (ltBettingView == null) throw missing(view, id);
        // The nested binding is built during this pass, so if it throws, this bind returns nothing
        // and the remaining lookups do not run.
        BettingBlockBinding ltBetting = BettingBlockBinding.bind(ltBettingView);
        id = R.id.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(view, id);
        if (bottomDivider == null) throw missing(view, id);
        // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout
        // therefore fails here with ClassCastException, even when every child view exists.
        return new ItemMatchListLiveBinding((ConstraintLayout) view, imgHomeTeam, dateText, imgAwayTeam, subtitleText, timeText, txtHomePenalty, txtAwayPenalty, extraText, statusText, progressBar, contentFrame, ltBetting, bottomDivider);
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missing(...).
     * getResourceName turns the integer id into its package:id/entry name, so the message points
     * at the exact view.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the concrete
     * root without a cast; it is the same object that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
