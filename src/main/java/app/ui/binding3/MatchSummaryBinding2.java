/*
 * Binds a match summary layout whose root is a ConstraintLayout: thirteen children, including an
 * included block wrapped in a BettingBlockBinding. The static bind fetches each child by id in a
 * fixed order, casts it and, only when all are present, builds the object through the private
 * constructor. The six text fields named event… are filled from the team, score, time and venue
 * ids, so the lookup lines decide which view each one holds. A missing child ends in a
 * NullPointerException naming its id, and getRoot returns the bound view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.match.ViewIds;
import etalon.sports.ru.betting.databinding.BettingBlockBinding;

/**
 * Only bind creates instances; every View field is non-null, and includedTeam holds the result of
 * BettingBlockBinding.bind.
 */
public final class MatchSummaryBinding2 implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout after every child has been found.
     */
    private final ConstraintLayout rootLayout;

    public final View topDivider;
    public final ConstraintLayout titleLayout;
    public final ConstraintLayout bodyLayout;
    public final View bottomDivider;
    public final ImageView homeLogo;
    public final ImageView awayLogo;
    /**
     * A nested binding over the included block rather than a View.
     */
    public final BettingBlockBinding includedTeam;
    public final TextView eventTime;
    public final TextView eventTitle;
    public final TextView eventMinute;
    public final TextView eventPlayer;
    public final TextView eventDetail;
    public final TextView eventIcon;

    /**
     * Assigns the arguments with no checks; bind calls it only after every lookup has returned a
     * view.
     */
    private MatchSummaryBinding2(ConstraintLayout rootLayout,
            View topDivider,
            ConstraintLayout titleLayout,
            ConstraintLayout bodyLayout,
            View bottomDivider,
            ImageView homeLogo,
            ImageView awayLogo,
            BettingBlockBinding includedTeam,
            TextView eventTime,
            TextView eventTitle,
            TextView eventMinute,
            TextView eventPlayer,
            TextView eventDetail,
            TextView eventIcon) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.titleLayout = titleLayout;
        this.bodyLayout = bodyLayout;
        this.bottomDivider = bottomDivider;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.includedTeam = includedTeam;
        this.eventTime = eventTime;
        this.eventTitle = eventTitle;
        this.eventMinute = eventMinute;
        this.eventPlayer = eventPlayer;
        this.eventDetail = eventDetail;
        this.eventIcon = eventIcon;
    }

    /**
     * Thirteen lookups run in a fixed order, each nested inside the null check of the one before,
     * so the first missing child ends the search. Casts come before the checks, so a child of the
     * wrong class throws ClassCastException instead of the missing-view message, and the root cast
     * happens only on the success path.
     */
    public static MatchSummaryBinding2 bind(View view) {
        // Set before each lookup and kept on failure, so the exit path can name the id that
        // returned null.
        int id;
        id = ViewIds.topDivider;
        View topDivider = ViewBindings.findChildViewById(view, id);
        if (topDivider != null) {
            id = ViewIds.titleLayout;
            ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (titleLayout != null) {
                id = ViewIds.bodyLayout;
                ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (bodyLayout != null) {
                    id = ViewIds.bottomDivider;
                    View bottomDivider = ViewBindings.findChildViewById(view, id);
                    if (bottomDivider != null) {
                        id = ViewIds.homeLogo;
                        ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (homeLogo != null) {
                            id = ViewIds.awayLogo;
                            ImageView awayLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (awayLogo != null) {
                                id = ViewIds.includedTeam;
                                View includedTeamView = ViewBindings.findChildViewById(view, id);
                                if (includedTeamView != null) {
                                    // BettingBlockBinding.bind runs as soon as the included root
                                    // is found, before the text lookups, and its result is not
                                    // null-checked; anything it throws leaves this method
                                    // directly.
                                    BettingBlockBinding includedTeam = BettingBlockBinding.bind(includedTeamView);
                                    // Field and id names diverge from here: eventTime reads
                                    // ViewIds.homeName, eventTitle reads ViewIds.awayName, and
                                    // eventMinute reads ViewIds.homeScore.
                                    id = ViewIds.homeName;
                                    TextView eventTime = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (eventTime != null) {
                                        id = ViewIds.awayName;
                                        TextView eventTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (eventTitle != null) {
                                            id = ViewIds.homeScore;
                                            TextView eventMinute = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (eventMinute != null) {
                                                id = ViewIds.awayScore;
                                                // eventPlayer is the child with ViewIds.awayScore,
                                                // eventDetail the one with ViewIds.matchTime, and
                                                // eventIcon, a TextView, the one with
                                                // ViewIds.venueName.
                                                TextView eventPlayer = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (eventPlayer != null) {
                                                    id = ViewIds.matchTime;
                                                    TextView eventDetail = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (eventDetail != null) {
                                                        id = ViewIds.venueName;
                                                        TextView eventIcon = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (eventIcon != null) {
                                                            // Reached only when all thirteen lookups have
                                                            // succeeded.
                                                            return new MatchSummaryBinding2(
                                                                    (ConstraintLayout) view,
                                                                    topDivider,
                                                                    titleLayout,
                                                                    bodyLayout,
                                                                    bottomDivider,
                                                                    homeLogo,
                                                                    awayLogo,
                                                                    includedTeam,
                                                                    eventTime,
                                                                    eventTitle,
                                                                    eventMinute,
                                                                    eventPlayer,
                                                                    eventDetail,
                                                                    eventIcon);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if every view through the included block is found but nothing has
        // ViewIds.homeName, id still holds ViewIds.homeName, so the message names that resource
        // although the field being filled is eventTime.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received.
        return rootLayout;
    }
}
