/*
 * Holds typed references to the eleven child views of a compact match row whose root is a
 * ConstraintLayout. The static bind looks up each child by id in a fixed order, casts it to its
 * declared type and, once all are found, passes them with the root to the private constructor, so
 * every field of a returned object is non-null. A null from any lookup drops out of the nested
 * checks to one shared exit, which throws a NullPointerException naming the id that failed.
 * getRoot then returns the view that was given to bind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.match.ViewIds;

/**
 * Instances come only from bind, because the constructor is private; all public fields are final,
 * so the references stay fixed for the life of the object.
 */
public final class MatchCompactBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; it is private and reached only through
     * getRoot.
     */
    private final ConstraintLayout rootLayout;

    public final View topDivider;
    public final ConstraintLayout titleLayout;
    public final ConstraintLayout bodyLayout;
    public final View bottomDivider;
    public final ImageView homeLogo;
    public final ImageView awayLogo;
    public final TextView homeName;
    public final TextView awayName;
    public final TextView homeScore;
    public final TextView awayScore;
    public final TextView matchTime;

    /**
     * Stores the views exactly as given and checks nothing itself; bind calls it only after every
     * lookup has returned non-null.
     */
    private MatchCompactBinding(ConstraintLayout rootLayout,
            View topDivider,
            ConstraintLayout titleLayout,
            ConstraintLayout bodyLayout,
            View bottomDivider,
            ImageView homeLogo,
            ImageView awayLogo,
            TextView homeName,
            TextView awayName,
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
        this.awayName = awayName;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.matchTime = matchTime;
    }

    /**
     * Each findChildViewById result is tested before the next lookup starts, so the search stops
     * at the first missing view. The cast of each result runs before its null check: a child that
     * has the right id but another class raises ClassCastException, not the missing-view error.
     * The root is cast only after all children are found, so a root that is not a ConstraintLayout
     * fails at that point.
     */
    public static MatchCompactBinding bind(View view) {
        // id is reassigned just before each lookup and left alone when that lookup fails, so after
        // the nest unwinds it holds the id of the first view that was not found.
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
                                    TextView awayName = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (awayName != null) {
                                        id = ViewIds.homeScore;
                                        TextView homeScore = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (homeScore != null) {
                                            id = ViewIds.awayScore;
                                            TextView awayScore = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (awayScore != null) {
                                                id = ViewIds.matchTime;
                                                TextView matchTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (matchTime != null) {
                                                    // Reached only when all eleven lookups have
                                                    // succeeded; this is the single path that returns
                                                    // normally.
                                                    return new MatchCompactBinding(
                                                            (ConstraintLayout) view,
                                                            topDivider,
                                                            titleLayout,
                                                            bodyLayout,
                                                            bottomDivider,
                                                            homeLogo,
                                                            awayLogo,
                                                            homeName,
                                                            awayName,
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
        // Worked case: if topDivider, titleLayout and bodyLayout are found but bottomDivider is
        // not, id still equals ViewIds.bottomDivider here. getResourceName turns that int into its
        // package:type/entry name, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received as its argument.
        return rootLayout;
    }
}
