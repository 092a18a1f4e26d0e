/*
 * Binds a LinearLayout that holds a divider and a LeagueGothicRegularTextView label. bind looks up
 * labelDivider, then labelText, and throws a NullPointerException naming whichever is missing
 * first; the root is cast to LinearLayout only once both are found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import res.ViewIds;

public final class LinearLabelBinding implements ViewBinding {

    private final LinearLayout root;

    public final View divider;

    public final LeagueGothicRegularTextView leagueText;

    private LinearLabelBinding(
            LinearLayout root,
            View divider,
            LeagueGothicRegularTextView leagueText
    ) {
        this.root = root;
        this.divider = divider;
        this.leagueText = leagueText;
    }

    public static LinearLabelBinding bind(View rootView) {
        int id = ViewIds.labelDivider;
        // No cast here, so any view type under labelDivider is accepted.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ViewIds.labelText;
            LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (leagueText != null) {
                return new LinearLabelBinding(
                        ((LinearLayout) (rootView)),
                        divider,
                        leagueText
                );
            }
        }
        // If labelDivider is missing, id is still labelDivider; if only labelText is missing, id
        // has moved on to labelText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId
        ));
    }


    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
