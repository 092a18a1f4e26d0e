/*
 * Binds a ConstraintLayout with a divider, three LeagueGothicRegularTextView values and a caption
 * text view. bind checks leagueDivider, leagueFirstValue, leagueSecondValue, leagueThirdValue and
 * leagueCaption in that order and throws a NullPointerException naming the first ID without a
 * view. On success the private constructor stores the views and the cast root, which getRoot
 * returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import res.ViewIds;

public final class LeagueTextBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Kept as a plain View, so bind applies no cast and accepts any view type under leagueDivider.
     */
    public final View divider;

    public final LeagueGothicRegularTextView leagueTextOne;

    public final LeagueGothicRegularTextView leagueTextTwo;

    public final LeagueGothicRegularTextView leagueTextThree;

    public final TextView textOne;

    private LeagueTextBinding(
            ConstraintLayout root,
            View divider,
            LeagueGothicRegularTextView leagueTextOne,
            LeagueGothicRegularTextView leagueTextTwo,
            LeagueGothicRegularTextView leagueTextThree,
            TextView textOne
    ) {
        this.root = root;
        this.divider = divider;
        this.leagueTextOne = leagueTextOne;
        this.leagueTextTwo = leagueTextTwo;
        this.leagueTextThree = leagueTextThree;
        this.textOne = textOne;
    }

    /**
     * id always holds the ID of the current lookup; if leagueSecondValue is absent, control leaves
     * the nesting with id equal to that ID and the message names it.
     */
    public static LeagueTextBinding bind(View rootView) {
        int id = ViewIds.leagueDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ViewIds.leagueFirstValue;
            // The cast requires the view under this ID to be a LeagueGothicRegularTextView or
            // subclass; a plain TextView there throws ClassCastException rather than the
            // missing-view exception.
            LeagueGothicRegularTextView leagueTextOne = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (leagueTextOne != null) {
                id = ViewIds.leagueSecondValue;
                LeagueGothicRegularTextView leagueTextTwo = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                if (leagueTextTwo != null) {
                    id = ViewIds.leagueThirdValue;
                    LeagueGothicRegularTextView leagueTextThree = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                    if (leagueTextThree != null) {
                        id = ViewIds.leagueCaption;
                        TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textOne != null) {
                            return new LeagueTextBinding(
                                    ((ConstraintLayout) (rootView)),
                                    divider,
                                    leagueTextOne,
                                    leagueTextTwo,
                                    leagueTextThree,
                                    textOne
                            );
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId
        ));
    }


    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
