/*
 * Binds fourteen required child views of a team layout to final typed fields: containers, logos,
 * three LeagueGothicRegularTextView views and several plain text views. bind searches beneath the
 * given root for each id in field order and, if all are present, passes them to the private
 * constructor; the first id with no view ends the search with a NullPointerException naming it.
 * Several fields are read from ids with different names, noted beside their lookups, so a field
 * name alone does not tell which layout view it holds.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.ViewIds;

public final class MatchTeamBinding implements ViewBinding {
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
    public final LeagueGothicRegularTextView homeNameText;

    @NonNull
    public final TextView homeRankText;

    @NonNull
    public final LeagueGothicRegularTextView awayNameText;

    @NonNull
    public final TextView awayRankText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final LeagueGothicRegularTextView teamNameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    private MatchTeamBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView, @NonNull ConstraintLayout homeContainer, @NonNull ConstraintLayout awayContainer, @NonNull View separatorView, @NonNull ImageView homeLogo, @NonNull ImageView awayLogo, @NonNull LeagueGothicRegularTextView homeNameText, @NonNull TextView homeRankText, @NonNull LeagueGothicRegularTextView awayNameText, @NonNull TextView awayRankText, @NonNull TextView scoreText, @NonNull LeagueGothicRegularTextView teamNameText, @NonNull TextView statusText, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.homeContainer = homeContainer;
        this.awayContainer = awayContainer;
        this.separatorView = separatorView;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeNameText = homeNameText;
        this.homeRankText = homeRankText;
        this.awayNameText = awayNameText;
        this.awayRankText = awayRankText;
        this.scoreText = scoreText;
        this.teamNameText = teamNameText;
        this.statusText = statusText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchTeamBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it is the id whose view was absent.
        int id;
        // A null result exits this block to the throw, skipping later lookups; with homeNameText
        // and dateText both missing, the message names ViewIds.homeNameText.
        missingId: {
            id = ViewIds.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = ViewIds.homeContainer;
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
            id = ViewIds.homeNameText;
            // The assignment casts the found view to LeagueGothicRegularTextView, so a view of
            // another class under this id throws ClassCastException rather than breaking out.
            LeagueGothicRegularTextView homeNameText = ViewBindings.findChildViewById(rootView, id);
            if (homeNameText == null) {
                break missingId;
            }
            id = ViewIds.homeScoreText;
            // homeRankText is filled from the id named homeScoreText.
            TextView homeRankText = ViewBindings.findChildViewById(rootView, id);
            if (homeRankText == null) {
                break missingId;
            }
            id = ViewIds.awayNameText;
            LeagueGothicRegularTextView awayNameText = ViewBindings.findChildViewById(rootView, id);
            if (awayNameText == null) {
                break missingId;
            }
            id = ViewIds.timeText;
            // awayRankText is filled from the id named timeText.
            TextView awayRankText = ViewBindings.findChildViewById(rootView, id);
            if (awayRankText == null) {
                break missingId;
            }
            id = ViewIds.statusText;
            // scoreText is filled from the id named statusText, while the statusText field comes
            // from infoText further down.
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = ViewIds.teamNameText;
            LeagueGothicRegularTextView teamNameText = ViewBindings.findChildViewById(rootView, id);
            if (teamNameText == null) {
                break missingId;
            }
            id = ViewIds.infoText;
            // statusText is filled from the id named infoText.
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = ViewIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the root must itself be a
            // ConstraintLayout for this cast.
            return new MatchTeamBinding((ConstraintLayout) rootView, headerView, homeContainer, awayContainer, separatorView, homeLogo, awayLogo, homeNameText, homeRankText, awayNameText, awayRankText, scoreText, teamNameText, statusText, dateText);
        }
        // getResourceName turns the id into its package:type/entry name, or throws
        // Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, so a layout lacking any of these views fails at bind
        // rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
