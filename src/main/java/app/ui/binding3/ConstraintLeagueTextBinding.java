/*
 * Binds four children of a ConstraintLayout root: a plain view, an image, a text view and a
 * LeagueGothicRegularTextView. bind fetches them by ViewIds constant in declaration order and
 * throws a NullPointerException that names the first id with no match. It then wraps them with the
 * root in a holder whose fields are final.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.ViewIds;

public final class ConstraintLeagueTextBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    public final View firstView;
    public final ImageView logoImage;
    public final TextView titleText;
    public final LeagueGothicRegularTextView leagueText;

    private ConstraintLeagueTextBinding(
        ConstraintLayout root,
        View firstView,
        ImageView logoImage,
        TextView titleText,
        LeagueGothicRegularTextView leagueText
    ) {
        this.root = root;
        this.firstView = firstView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.leagueText = leagueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintLeagueTextBinding bind(View rootView) {
        // firstView holds the view with id dividerView; the search covers only views beneath the
        // root.
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.dividerView);
        if (firstView == null) {
            throw missingId(rootView, ViewIds.dividerView);
        }

        ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.logoImage);
        if (logoImage == null) {
            throw missingId(rootView, ViewIds.logoImage);
        }

        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.titleText);
        if (titleText == null) {
            throw missingId(rootView, ViewIds.titleText);
        }

        // leagueText is bound to the endValueText id, not to a leagueText id. A layout that gives
        // this view another id fails here, and one that puts a plain TextView there fails at the
        // cast.
        LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.endValueText);
        if (leagueText == null) {
            throw missingId(rootView, ViewIds.endValueText);
        }

        // The root cast to ConstraintLayout happens here, after all four lookups succeed.
        return new ConstraintLeagueTextBinding(
            (ConstraintLayout) rootView,
            firstView,
            logoImage,
            titleText,
            leagueText
        );
    }

    /**
     * Builds the message from the id's resource name; getResourceName throws
     * Resources.NotFoundException for an id without a resource entry.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
