/*
 * Binds a ConstraintLayout holding a pair view, a divider, a caption text and a
 * LeagueGothicRegularTextView value. bind looks up pairView and divider, casts the root, then
 * looks up pairText and pairValue, throwing a NullPointerException naming the first missing ID.
 * The root view fills both root and contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import res.ViewIds;

public final class TextPairBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Looked up under ViewIds.pairView without a cast, so any view type is accepted.
     */
    public final View viewOne;

    /**
     * Looked up under ViewIds.divider, also without a cast.
     */
    public final View viewTwo;

    public final ConstraintLayout contentLayout;

    public final TextView textOne;

    public final LeagueGothicRegularTextView leagueText;

    private TextPairBinding(
            ConstraintLayout root,
            View viewOne,
            View viewTwo,
            ConstraintLayout contentLayout,
            TextView textOne,
            LeagueGothicRegularTextView leagueText
    ) {
        this.root = root;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.contentLayout = contentLayout;
        this.textOne = textOne;
        this.leagueText = leagueText;
    }

    public static TextPairBinding bind(View rootView) {
        int id = ViewIds.pairView;
        View viewOne = ViewBindings.findChildViewById(rootView, id);
        if (viewOne != null) {
            id = ViewIds.divider;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo != null) {
                // Cast after the two plain-view lookups, so a root that is not a ConstraintLayout
                // throws ClassCastException before pairText is searched.
                ConstraintLayout contentLayout = ((ConstraintLayout) (rootView));
                id = ViewIds.pairText;
                TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ViewIds.pairValue;
                    // Requires the view under pairValue to be a LeagueGothicRegularTextView or
                    // subclass for the cast to succeed.
                    LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                    if (leagueText != null) {
                        return new TextPairBinding(
                                contentLayout,
                                viewOne,
                                viewTwo,
                                contentLayout,
                                textOne,
                                leagueText
                        );
                    }
                }
            }
        }
        // id is the last ID assigned before a null result, such as pairText when both plain views
        // exist but the text view does not.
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
