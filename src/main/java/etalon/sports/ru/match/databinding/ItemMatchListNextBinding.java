/*
 * Holds nine child views of a match row and a nested BettingBlockBinding as final public fields,
 * all filled in one pass by bind. bind resolves each id in a fixed order and throws at the first
 * absent one. It builds the betting binding from its sub-view along the way. It casts the root to
 * ConstraintLayout only after every lookup has succeeded, and getRoot later returns that same
 * root.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.betting.databinding.BettingBlockBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of next_match_item: the next match row. */
public final class ItemMatchListNextBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the passed view to that type; callers reach it
     * only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView imgHomeTeam;
    public final TextView matchTime;
    public final ImageView imgAwayTeam;
    public final TextView homeScore;
    public final TextView leagueTitle;
    public final TextView awayScore;
    public final TextView venueName;
    public final FrameLayout contentFrame;
    /**
     * Built by BettingBlockBinding.bind over the view found under R.id.ltBetting, inside this
     * class's bind.
     */
    public final BettingBlockBinding ltBetting;
    public final View bottomDivider;

    /**
     * Private and called only from bind, so every instance has passed bind's checks and all public
     * fields are non-null.
     */
    private ItemMatchListNextBinding(ConstraintLayout rootView, ImageView imgHomeTeam, TextView matchTime, ImageView imgAwayTeam, TextView homeScore, TextView leagueTitle, TextView awayScore, TextView venueName, FrameLayout contentFrame, BettingBlockBinding ltBetting, View bottomDivider) {
        this.rootView = rootView;
        this.imgHomeTeam = imgHomeTeam;
        this.matchTime = matchTime;
        this.imgAwayTeam = imgAwayTeam;
        this.homeScore = homeScore;
        this.leagueTitle = leagueTitle;
        this.awayScore = awayScore;
        this.venueName = venueName;
        this.contentFrame = contentFrame;
        this.ltBetting = ltBetting;
        this.bottomDivider = bottomDivider;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchListNextBinding bind(@NonNull View view) {
        // Set again before every lookup, so the id handed to missing is the one whose lookup just
        // returned null.
        int id;
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.matchTime;
        TextView matchTime = ViewBindings.findChildViewById(view, id);
        if (matchTime == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.homeScore;
        TextView homeScore = ViewBindings.findChildViewById(view, id);
        // Example: if homeScore is absent while the three earlier views exist, id is
        // R.id.homeScore and the exception names it; leagueTitle and the later views are not
        // looked up in that call.
        if (homeScore == null) throw missing(view, id);
        id = R.id.leagueTitle;
        TextView leagueTitle = ViewBindings.findChildViewById(view, id);
        if (leagueTitle == null) throw missing(view, id);
        id = R.id.awayScore;
        TextView awayScore = ViewBindings.findChildViewById(view, id);
        if (awayScore == null) throw missing(view, id);
        id = R.id.venueName;
        TextView venueName = ViewBindings.findChildViewById(view, id);
        if (venueName == null) throw missing(view, id);
        id = R.id.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame == null) throw missing(view, id);
        id = R.id.ltBetting;
        // Fetched as a plain View and passed to BettingBlockBinding.bind on the next line. That
        // call runs before bottomDivider is checked, so a failure inside it is reported first.
        View ltBettingView = ViewBindings.findChildViewById(view, id);
        if (ltBettingView == null) throw missing(view, id);
        BettingBlockBinding ltBetting = BettingBlockBinding.bind(ltBettingView);
        id = R.id.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(view, id);
        if (bottomDivider == null) throw missing(view, id);
        // All ten arguments after the root are non-null here. The cast is the last step that can
        // fail, and it throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemMatchListNextBinding((ConstraintLayout) view, imgHomeTeam, matchTime, imgAwayTeam, homeScore, leagueTitle, awayScore, venueName, contentFrame, ltBetting, bottomDivider);
    }

    /**
     * Shared by every lookup in bind. getResourceName expands the integer id into its
     * package:id/entry name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Gives callers the root with its concrete type instead of the plain View declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
