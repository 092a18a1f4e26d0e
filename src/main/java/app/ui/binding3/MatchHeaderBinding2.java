/*
 * Binds a match header layout whose root is a ConstraintLayout, holding eleven typed child
 * references. The static bind fetches each child by id in a fixed order, casts it and builds the
 * object through the private constructor only when all are present. The last few fields are filled
 * from ids whose names differ from the field names, and one of them must be a
 * LeagueGothicRegularTextView. A missing child produces a NullPointerException naming its id, and
 * getRoot returns the bound view.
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

/**
 * Constructed only by bind, and every field of a returned object is non-null.
 */
public final class MatchHeaderBinding2 implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout after the last child check passes.
     */
    private final ConstraintLayout rootLayout;

    public final View topDivider;
    public final ConstraintLayout titleLayout;
    public final ConstraintLayout bodyLayout;
    public final View bottomDivider;
    public final ImageView homeLogo;
    public final ImageView awayLogo;
    public final TextView homeName;
    /**
     * Must be a LeagueGothicRegularTextView in the inflated layout; it is filled from
     * ViewIds.awayName, and there is no awayName field.
     */
    public final LeagueGothicRegularTextView leagueTitle;
    public final TextView homeScore;
    public final TextView awayScore;
    public final TextView matchTime;

    /**
     * Stores the views as given with no checks of its own; bind calls it only after every lookup
     * has succeeded.
     */
    private MatchHeaderBinding2(ConstraintLayout rootLayout,
            View topDivider,
            ConstraintLayout titleLayout,
            ConstraintLayout bodyLayout,
            View bottomDivider,
            ImageView homeLogo,
            ImageView awayLogo,
            TextView homeName,
            LeagueGothicRegularTextView leagueTitle,
            TextView homeScore,
            TextView awayScore,
            TextView matchTime) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.titleLayout = titleLayout;
        this.bodyLayout = bodyLayout;
        this.bottomDivider = bottomDivider;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeName = homeName;
        this.leagueTitle = leagueTitle;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.matchTime = matchTime;
    }

    /**
     * Nested null checks fetch one child at a time, so the first missing view ends the search and
     * nothing after it is looked up. Each cast runs before its null check, so a child of an
     * unexpected class throws ClassCastException instead of the missing-view message.
     */
    public static MatchHeaderBinding2 bind(View view) {
        // Reassigned before every lookup and left as it is on failure, so the exit path reports
        // the id that came back null.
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
                                id = ViewIds.homeName;
                                TextView homeName = (TextView) ViewBindings.findChildViewById(view, id);
                                if (homeName != null) {
                                    id = ViewIds.awayName;
                                    // leagueTitle is read from ViewIds.awayName and cast to
                                    // LeagueGothicRegularTextView.
                                    LeagueGothicRegularTextView leagueTitle = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                                    if (leagueTitle != null) {
                                        id = ViewIds.homeScore;
                                        TextView homeScore = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (homeScore != null) {
                                            id = ViewIds.awayScore;
                                            TextView awayScore = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (awayScore != null) {
                                                id = ViewIds.leagueTitle;
                                                // matchTime comes from ViewIds.leagueTitle, cast to
                                                // TextView.
                                                TextView matchTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (matchTime != null) {
                                                    // Reached only when all eleven lookups have
                                                    // succeeded; the root cast to ConstraintLayout
                                                    // happens here.
                                                    return new MatchHeaderBinding2(
                                                            (ConstraintLayout) view,
                                                            topDivider,
                                                            titleLayout,
                                                            bodyLayout,
                                                            bottomDivider,
                                                            homeLogo,
                                                            awayLogo,
                                                            homeName,
                                                            leagueTitle,
                                                            homeScore,
                                                            awayScore,
                                                            matchTime);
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
        // Worked case: if the view with ViewIds.awayName is missing, id equals ViewIds.awayName at
        // this point, so the message names that resource although the field involved is
        // leagueTitle.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received.
        return rootLayout;
    }
}
