/*
 * Binds the eleven required child views of a match-detail layout to final, typed fields. The
 * static bind method is the only entry point: it resolves each child id beneath the given root in
 * field order, jumps to a single throw on the first miss, and otherwise builds the instance
 * through the private constructor. getRoot returns the root passed to bind, already cast to
 * ConstraintLayout.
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

public final class MatchDetailBinding3 implements ViewBinding {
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

    private MatchDetailBinding3(@NonNull ConstraintLayout rootView, @NonNull View headerView, @NonNull ConstraintLayout homeContainer, @NonNull ConstraintLayout awayContainer, @NonNull View separatorView, @NonNull ImageView homeLogo, @NonNull ImageView awayLogo, @NonNull TextView homeScore, @NonNull TextView awayScore, @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView dateText) {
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
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchDetailBinding3 bind(@NonNull View rootView) {
        // Updated before each lookup and read after the labeled block, so it names the view that
        // was not found.
        int id;
        // A break here abandons the remaining lookups and the constructor; with homeContainer and
        // dateText both absent, the break happens at homeContainer and only that id reaches the
        // message.
        missingId: {
            id = ViewIds.headerView;
            // findChildViewById searches the root's descendants and yields null when no match
            // exists; the root view itself is not matched against the id.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = ViewIds.homeContainer;
            // The result is cast to ConstraintLayout by this assignment, so a view of another
            // class under this id throws ClassCastException.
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
            // Fields homeScore and awayScore come from ids spelled homeScoreText and
            // awayScoreText.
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

            // The root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException even though every child was found.
            return new MatchDetailBinding3((ConstraintLayout) rootView, headerView, homeContainer, awayContainer, separatorView, homeLogo, awayLogo, homeScore, awayScore, timeText, statusText, dateText);
        }
        // Converts the numeric id into its package:type/entry name; if the id is not a resource,
        // this throws Resources.NotFoundException in place of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so a handler must catch that type to survive a layout
        // lacking one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
