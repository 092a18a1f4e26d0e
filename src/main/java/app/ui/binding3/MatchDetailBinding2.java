/*
 * Binds a match detail layout whose root is a ConstraintLayout: eighteen children, one of them an
 * included block that is wrapped in its own BettingBlockBinding. The static bind fetches each
 * child by id in a fixed order, casts it and, only when all are present, builds the object through
 * the private constructor. Several fields are filled from ids whose names differ from the field
 * names, so the id in each lookup, not the field name, decides which view a field holds. Any
 * missing child ends in one NullPointerException that names the id that failed, and getRoot
 * returns the view that was bound.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.match.ViewIds;
import etalon.sports.ru.betting.databinding.BettingBlockBinding;

/**
 * Created only by bind; every View field is non-null, and includedTeam holds whatever
 * BettingBlockBinding.bind returned for the included root.
 */
public final class MatchDetailBinding2 implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout after all children have been found.
     */
    private final ConstraintLayout rootLayout;

    public final View headerDivider;
    public final FrameLayout contentFrame;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout scoreLayout;
    public final ConstraintLayout footerLayout;
    public final View topSeparator;
    public final View bottomSeparator;
    public final View leftMarker;
    public final View rightMarker;
    public final ImageView homeLogo;
    public final ImageView awayLogo;
    /**
     * A nested binding rather than a View; the included block's own children are reached through
     * it.
     */
    public final BettingBlockBinding includedTeam;
    public final TextView homeScore;
    public final TextView awayScore;
    public final TextView matchTime;
    public final TextView matchStatus;
    /**
     * Declared as LeagueGothicRegularTextView, so the inflated view under ViewIds.leagueTitle must
     * be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    public final LeagueGothicRegularTextView leagueTitle;
    public final TextView venueName;

    /**
     * Stores the arguments unchanged and validates nothing; bind calls it only after every lookup
     * has passed its null check.
     */
    private MatchDetailBinding2(ConstraintLayout rootLayout,
            View headerDivider,
            FrameLayout contentFrame,
            ConstraintLayout headerLayout,
            ConstraintLayout scoreLayout,
            ConstraintLayout footerLayout,
            View topSeparator,
            View bottomSeparator,
            View leftMarker,
            View rightMarker,
            ImageView homeLogo,
            ImageView awayLogo,
            BettingBlockBinding includedTeam,
            TextView homeScore,
            TextView awayScore,
            TextView matchTime,
            TextView matchStatus,
            LeagueGothicRegularTextView leagueTitle,
            TextView venueName) {
        this.rootLayout = rootLayout;
        this.headerDivider = headerDivider;
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.scoreLayout = scoreLayout;
        this.footerLayout = footerLayout;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;
        this.leftMarker = leftMarker;
        this.rightMarker = rightMarker;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.includedTeam = includedTeam;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.matchTime = matchTime;
        this.matchStatus = matchStatus;
        this.leagueTitle = leagueTitle;
        this.venueName = venueName;
    }

    /**
     * Looks up the eighteen children one at a time, nesting each step inside the null check of the
     * step before it, so nothing after the first missing view is fetched. Casts run before the
     * null checks, so a child whose class does not match its field fails with ClassCastException
     * instead of the missing-view message.
     */
    public static MatchDetailBinding2 bind(View view) {
        // Holds the id of the lookup in progress; because it is never reset on failure, the exit
        // code can report exactly which view was absent.
        int id;
        // headerDivider is fetched with ViewIds.topDivider, so changing that id in the layout
        // changes which view this field holds.
        id = ViewIds.topDivider;
        View headerDivider = ViewBindings.findChildViewById(view, id);
        if (headerDivider != null) {
            id = ViewIds.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (contentFrame != null) {
                id = ViewIds.headerLayout;
                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (headerLayout != null) {
                    // scoreLayout comes from ViewIds.titleLayout, and footerLayout just below
                    // comes from ViewIds.bodyLayout.
                    id = ViewIds.titleLayout;
                    ConstraintLayout scoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (scoreLayout != null) {
                        id = ViewIds.bodyLayout;
                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (footerLayout != null) {
                            id = ViewIds.bottomDivider;
                            // topSeparator is the child with ViewIds.bottomDivider, while
                            // bottomSeparator on the next step uses ViewIds.bottomSeparator.
                            View topSeparator = ViewBindings.findChildViewById(view, id);
                            if (topSeparator != null) {
                                id = ViewIds.bottomSeparator;
                                View bottomSeparator = ViewBindings.findChildViewById(view, id);
                                if (bottomSeparator != null) {
                                    id = ViewIds.leftMarker;
                                    View leftMarker = ViewBindings.findChildViewById(view, id);
                                    if (leftMarker != null) {
                                        id = ViewIds.rightMarker;
                                        View rightMarker = ViewBindings.findChildViewById(view, id);
                                        if (rightMarker != null) {
                                            id = ViewIds.homeLogo;
                                            ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (homeLogo != null) {
                                                id = ViewIds.awayLogo;
                                                ImageView awayLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (awayLogo != null) {
                                                    id = ViewIds.includedTeam;
                                                    // Only the root of the included block is checked
                                                    // here; its inner views are left to
                                                    // BettingBlockBinding.
                                                    View includedTeamView = ViewBindings.findChildViewById(view, id);
                                                    if (includedTeamView != null) {
                                                        // BettingBlockBinding.bind runs as soon as the
                                                        // included root is found, before the remaining
                                                        // lookups, and its result is not null-checked;
                                                        // anything it throws leaves this method directly and
                                                        // never reaches the missing-view exception below.
                                                        BettingBlockBinding includedTeam = BettingBlockBinding.bind(includedTeamView);
                                                        // From this step the ids shift against the field
                                                        // names: homeScore reads ViewIds.homeName, awayScore
                                                        // reads ViewIds.awayName, and matchTime reads
                                                        // ViewIds.homeScore.
                                                        id = ViewIds.homeName;
                                                        TextView homeScore = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (homeScore != null) {
                                                            id = ViewIds.awayName;
                                                            TextView awayScore = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (awayScore != null) {
                                                                id = ViewIds.homeScore;
                                                                TextView matchTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (matchTime != null) {
                                                                    id = ViewIds.matchStatus;
                                                                    TextView matchStatus = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (matchStatus != null) {
                                                                        id = ViewIds.leagueTitle;
                                                                        // leagueTitle is cast to
                                                                        // LeagueGothicRegularTextView, so a plain TextView
                                                                        // under this id would throw here.
                                                                        LeagueGothicRegularTextView leagueTitle = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (leagueTitle != null) {
                                                                            id = ViewIds.venueName;
                                                                            TextView venueName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (venueName != null) {
                                                                                // Reached only when all eighteen lookups have
                                                                                // succeeded; the root cast happens here, so a root
                                                                                // that is not a ConstraintLayout throws
                                                                                // ClassCastException only after every child check
                                                                                // has passed.
                                                                                return new MatchDetailBinding2(
                                                                                        (ConstraintLayout) view,
                                                                                        headerDivider,
                                                                                        contentFrame,
                                                                                        headerLayout,
                                                                                        scoreLayout,
                                                                                        footerLayout,
                                                                                        topSeparator,
                                                                                        bottomSeparator,
                                                                                        leftMarker,
                                                                                        rightMarker,
                                                                                        homeLogo,
                                                                                        awayLogo,
                                                                                        includedTeam,
                                                                                        homeScore,
                                                                                        awayScore,
                                                                                        matchTime,
                                                                                        matchStatus,
                                                                                        leagueTitle,
                                                                                        venueName);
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
                }
            }
        }
        // Worked case: if the included root is absent, id is ViewIds.includedTeam and the message
        // names that resource. If the view that would become matchTime is absent, the message
        // names ViewIds.homeScore, because that is the id matchTime is fetched with.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    
    }

    @Override
    public ConstraintLayout getRoot() {
        // Gives back the same object that was passed to bind.
        return rootLayout;
    }
}
