/*
 * Binds a match statistics layout whose root is a ConstraintLayout: fifteen children, one of them
 * an included block wrapped in a BettingBlockBinding. The static bind fetches each child by id in
 * a fixed order, casts it and, only when all are present, passes them to the private constructor.
 * Most text fields are filled from ids whose names differ from the field names, and three must be
 * LeagueGothicRegularTextView instances. A missing child ends in one NullPointerException that
 * names its id, and getRoot returns the bound view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.match.ViewIds;
import etalon.sports.ru.betting.databinding.BettingBlockBinding;

/**
 * Created only through bind; every View field is non-null, and includedTeam is whatever
 * BettingBlockBinding.bind returned.
 */
public final class MatchStatsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout once all children are found.
     */
    private final ConstraintLayout rootLayout;

    public final View topDivider;
    public final ConstraintLayout titleLayout;
    public final ConstraintLayout bodyLayout;
    public final View bottomDivider;
    public final ImageView homeLogo;
    public final ImageView awayLogo;
    /**
     * A nested binding over the included block, not a View; the block's own children are reached
     * through it.
     */
    public final BettingBlockBinding includedTeam;
    public final LeagueGothicRegularTextView homeName;
    public final TextView homeShort;
    public final LeagueGothicRegularTextView awayName;
    public final TextView awayShort;
    public final TextView statLabel;
    /**
     * Must be a LeagueGothicRegularTextView in the layout, like homeName and awayName, or the cast
     * in bind throws ClassCastException.
     */
    public final LeagueGothicRegularTextView statValue;
    public final TextView statExtra;
    public final TextView statNote;

    /**
     * Stores the arguments unchanged; bind is the only caller, and it calls this only after all
     * null checks have passed.
     */
    private MatchStatsBinding(ConstraintLayout rootLayout,
            View topDivider,
            ConstraintLayout titleLayout,
            ConstraintLayout bodyLayout,
            View bottomDivider,
            ImageView homeLogo,
            ImageView awayLogo,
            BettingBlockBinding includedTeam,
            LeagueGothicRegularTextView homeName,
            TextView homeShort,
            LeagueGothicRegularTextView awayName,
            TextView awayShort,
            TextView statLabel,
            LeagueGothicRegularTextView statValue,
            TextView statExtra,
            TextView statNote) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.titleLayout = titleLayout;
        this.bodyLayout = bodyLayout;
        this.bottomDivider = bottomDivider;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.includedTeam = includedTeam;
        this.homeName = homeName;
        this.homeShort = homeShort;
        this.awayName = awayName;
        this.awayShort = awayShort;
        this.statLabel = statLabel;
        this.statValue = statValue;
        this.statExtra = statExtra;
        this.statNote = statNote;
    }

    /**
     * Walks fifteen lookups, each nested inside the null check of the one before, so the first
     * missing child stops the walk. Each cast runs before its check, so a child of the wrong class
     * throws ClassCastException rather than the missing-view message. The root is cast to
     * ConstraintLayout only on the success path.
     */
    public static MatchStatsBinding bind(View view) {
        // Holds the id of the current lookup and is not reset on failure, which lets the exit code
        // name the missing view.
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
                                // Only the included root is checked for presence; its inner views
                                // are handled by BettingBlockBinding.
                                View includedTeamView = ViewBindings.findChildViewById(view, id);
                                if (includedTeamView != null) {
                                    // BettingBlockBinding.bind runs as soon as the included root
                                    // is found, before the later lookups, and its result is not
                                    // null-checked; an exception from it propagates unchanged
                                    // instead of reaching the missing-view error below.
                                    BettingBlockBinding includedTeam = BettingBlockBinding.bind(includedTeamView);
                                    // The ids cross over from here: homeName reads
                                    // ViewIds.homeShort, homeShort reads ViewIds.homeName, and
                                    // awayName reads ViewIds.awayShort.
                                    id = ViewIds.homeShort;
                                    LeagueGothicRegularTextView homeName = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                                    if (homeName != null) {
                                        id = ViewIds.homeName;
                                        TextView homeShort = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (homeShort != null) {
                                            id = ViewIds.awayShort;
                                            LeagueGothicRegularTextView awayName = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                                            if (awayName != null) {
                                                // awayShort is the child with ViewIds.homeScore, and
                                                // statLabel on the next step is the one with
                                                // ViewIds.awayScore.
                                                id = ViewIds.homeScore;
                                                TextView awayShort = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (awayShort != null) {
                                                    id = ViewIds.awayScore;
                                                    TextView statLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (statLabel != null) {
                                                        id = ViewIds.statValue;
                                                        LeagueGothicRegularTextView statValue = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                                                        if (statValue != null) {
                                                            // statExtra is fetched with ViewIds.matchTime, and
                                                            // statNote after it with ViewIds.venueName.
                                                            id = ViewIds.matchTime;
                                                            TextView statExtra = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (statExtra != null) {
                                                                id = ViewIds.venueName;
                                                                TextView statNote = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (statNote != null) {
                                                                    // Reached only when all fifteen lookups have
                                                                    // succeeded.
                                                                    return new MatchStatsBinding(
                                                                            (ConstraintLayout) view,
                                                                            topDivider,
                                                                            titleLayout,
                                                                            bodyLayout,
                                                                            bottomDivider,
                                                                            homeLogo,
                                                                            awayLogo,
                                                                            includedTeam,
                                                                            homeName,
                                                                            homeShort,
                                                                            awayName,
                                                                            awayShort,
                                                                            statLabel,
                                                                            statValue,
                                                                            statExtra,
                                                                            statNote);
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
            }
        }
        // Worked case: if the included root is missing, id is ViewIds.includedTeam and the message
        // names it; if the view behind statExtra is missing, the message names ViewIds.matchTime,
        // the id it is fetched with.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed to bind.
        return rootLayout;
    }
}
