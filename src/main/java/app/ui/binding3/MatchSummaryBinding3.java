/*
 * Binds twelve required child views of a layout, covering header, home and away containers and
 * logos, scores, and time, status, date and venue text, to final typed fields. bind resolves each
 * id beneath the given root in field order and hands them all to the private constructor; the
 * first id with no matching view ends the search and is reported in a NullPointerException.
 * getRoot returns the root passed to bind as a ConstraintLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.ViewIds;

public final class MatchSummaryBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final ConstraintLayout homeContainer;

    @NonNull
    public final ConstraintLayout awayContainer;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final ImageView awayLogo;

    @NonNull
    public final TextView homeScore;

    @NonNull
    public final TextView awayScore;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView venueText;

    /**
     * Private; bind null-checks each of the twelve child views before calling it.
     */
    private MatchSummaryBinding3(@NonNull ConstraintLayout rootView, @NonNull View headerView, @NonNull ConstraintLayout homeContainer, @NonNull ConstraintLayout awayContainer, @NonNull View separatorView, @NonNull ImageView homeLogo, @NonNull ImageView awayLogo, @NonNull TextView homeScore, @NonNull TextView awayScore, @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView venueText) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.homeContainer = homeContainer;
        this.awayContainer = awayContainer;
        this.separatorView = separatorView;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.timeText = timeText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.venueText = venueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchSummaryBinding3 bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, once a break leaves the block, it still holds
        // the failing id.
        int id;
        // Any null lookup breaks out of this block to the throw; lookups go top to bottom, so if
        // homeLogo and venueText are both absent the break comes at homeLogo and venueText is
        // never searched.
        missingId: {
            id = ViewIds.headerView;
            // findChildViewById searches the root's descendants only and returns null when no view
            // has the id; the root itself is not compared.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = ViewIds.homeContainer;
            // This assignment casts the match to ConstraintLayout, so a child of another class
            // with this id throws ClassCastException instead of breaking out.
            ConstraintLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeContainer == null) {
                break missingId;
            }
            id = ViewIds.awayContainer;
            ConstraintLayout awayContainer = ViewBindings.findChildViewById(rootView, id);
            if (awayContainer == null) {
                break missingId;
            }
            id = ViewIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }
            id = ViewIds.homeLogo;
            ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }
            id = ViewIds.awayLogo;
            ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
            if (awayLogo == null) {
                break missingId;
            }
            // homeScore and awayScore come from ids spelled homeScoreText and awayScoreText.
            id = ViewIds.homeScoreText;
            TextView homeScore = ViewBindings.findChildViewById(rootView, id);
            if (homeScore == null) {
                break missingId;
            }
            id = ViewIds.awayScoreText;
            TextView awayScore = ViewBindings.findChildViewById(rootView, id);
            if (awayScore == null) {
                break missingId;
            }
            id = ViewIds.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = ViewIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            // venueText is the last lookup, so it is reported only when every earlier view was
            // found.
            id = ViewIds.venueText;
            TextView venueText = ViewBindings.findChildViewById(rootView, id);
            if (venueText == null) {
                break missingId;
            }

            // Runs only after all twelve children were found; the cast then needs the root itself
            // to be a ConstraintLayout.
            return new MatchSummaryBinding3((ConstraintLayout) rootView, headerView, homeContainer, awayContainer, separatorView, homeLogo, awayLogo, homeScore, awayScore, timeText, statusText, dateText, venueText);
        }
        // Yields the id's package:type/entry name; for an id that is not a resource it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
