/*
 * Binds an event row layout whose root is a ConstraintLayout, holding fourteen typed child
 * references. The static bind fetches each child by id in a fixed order, casts it, stops at the
 * first null and otherwise passes everything to the private constructor. The text fields are
 * filled from ids whose names do not match the field names, so the lookup lines decide which view
 * each field holds. Three of the text fields must be LeagueGothicRegularTextView instances in the
 * inflated layout. A missing child leads to a NullPointerException that names its id, and getRoot
 * returns the bound view.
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
 * Instances exist only through bind, and every field of a returned object is non-null.
 */
public final class MatchEventBinding implements ViewBinding {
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
     * Needs a LeagueGothicRegularTextView in the layout, like awayName and eventTitle; a plain
     * TextView there makes the cast in bind throw.
     */
    public final LeagueGothicRegularTextView homeName;
    public final TextView homeShort;
    public final LeagueGothicRegularTextView awayName;
    public final TextView awayShort;
    public final TextView eventTime;
    public final LeagueGothicRegularTextView eventTitle;
    public final TextView eventMinute;
    public final TextView eventDetail;

    /**
     * Assigns the views without any checks; bind is the only caller, and it calls this only after
     * every lookup has passed.
     */
    private MatchEventBinding(ConstraintLayout rootLayout,
            View topDivider,
            ConstraintLayout titleLayout,
            ConstraintLayout bodyLayout,
            View bottomDivider,
            ImageView homeLogo,
            ImageView awayLogo,
            LeagueGothicRegularTextView homeName,
            TextView homeShort,
            LeagueGothicRegularTextView awayName,
            TextView awayShort,
            TextView eventTime,
            LeagueGothicRegularTextView eventTitle,
            TextView eventMinute,
            TextView eventDetail) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.titleLayout = titleLayout;
        this.bodyLayout = bodyLayout;
        this.bottomDivider = bottomDivider;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeName = homeName;
        this.homeShort = homeShort;
        this.awayName = awayName;
        this.awayShort = awayShort;
        this.eventTime = eventTime;
        this.eventTitle = eventTitle;
        this.eventMinute = eventMinute;
        this.eventDetail = eventDetail;
    }

    /**
     * Each lookup sits inside the null check of the previous one, so the first missing child ends
     * the search. Casts come before the null checks, so a child of the wrong class throws
     * ClassCastException rather than the missing-view message. The root is cast to
     * ConstraintLayout only on the success path.
     */
    public static MatchEventBinding bind(View view) {
        // Updated before every lookup and untouched on failure, so the exit path reads the id of
        // the view that was not found.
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
                                // Here the ids cross over: homeName is fetched with
                                // ViewIds.homeShort, and homeShort on the next step with
                                // ViewIds.homeName.
                                id = ViewIds.homeShort;
                                LeagueGothicRegularTextView homeName = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                                if (homeName != null) {
                                    id = ViewIds.homeName;
                                    TextView homeShort = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (homeShort != null) {
                                        // awayName reads ViewIds.awayShort, awayShort reads
                                        // ViewIds.homeScore, and eventTime reads
                                        // ViewIds.awayScore.
                                        id = ViewIds.awayShort;
                                        LeagueGothicRegularTextView awayName = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                                        if (awayName != null) {
                                            id = ViewIds.homeScore;
                                            TextView awayShort = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (awayShort != null) {
                                                id = ViewIds.awayScore;
                                                TextView eventTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (eventTime != null) {
                                                    // eventTitle is the child with ViewIds.statValue and
                                                    // must be a LeagueGothicRegularTextView.
                                                    id = ViewIds.statValue;
                                                    LeagueGothicRegularTextView eventTitle = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(view, id);
                                                    if (eventTitle != null) {
                                                        id = ViewIds.eventMinute;
                                                        TextView eventMinute = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (eventMinute != null) {
                                                            // eventDetail is fetched with ViewIds.leagueTitle
                                                            // and cast only to TextView, so any TextView
                                                            // subclass under that id is accepted.
                                                            id = ViewIds.leagueTitle;
                                                            TextView eventDetail = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (eventDetail != null) {
                                                                // Reached only after all fourteen lookups have
                                                                // returned non-null views.
                                                                return new MatchEventBinding(
                                                                        (ConstraintLayout) view,
                                                                        topDivider,
                                                                        titleLayout,
                                                                        bodyLayout,
                                                                        bottomDivider,
                                                                        homeLogo,
                                                                        awayLogo,
                                                                        homeName,
                                                                        homeShort,
                                                                        awayName,
                                                                        awayShort,
                                                                        eventTime,
                                                                        eventTitle,
                                                                        eventMinute,
                                                                        eventDetail);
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
        // Worked case: if everything through awayLogo is found but nothing has ViewIds.homeShort,
        // id still holds ViewIds.homeShort, so the message names that resource even though the
        // field being filled is homeName.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed to bind.
        return rootLayout;
    }
}
