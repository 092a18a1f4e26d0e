/*
 * Gathers typed references for a ConstraintLayout-rooted layout: sixteen children found by id,
 * plus the root held twice, as root and as contentLayout. bind walks the ViewIds constants in a
 * fixed order and casts each hit to its declared type. It throws a NullPointerException naming the
 * first id it cannot find. Three value fields are typed LeagueGothicRegularTextView, so the layout
 * must use that class or a subclass for those ids or the cast fails. The private constructor only
 * stores the references, and the fields never change afterwards.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.ViewIds;

public final class ConstraintEighteenViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; it is the same instance as contentLayout.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    /**
     * Not looked up by id: it is the root view itself, so code that uses this field and code that
     * calls getRoot act on one layout.
     */
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final LeagueGothicRegularTextView firstLeagueText;
    public final TextView firstText;
    public final LeagueGothicRegularTextView secondLeagueText;
    public final TextView secondText;
    public final LeagueGothicRegularTextView thirdLeagueText;
    public final TextView thirdText;
    public final TextView fourthText;

    private ConstraintEighteenViewBinding(
        ConstraintLayout root,
        ConstraintLayout firstLayout,
        ConstraintLayout secondLayout,
        View firstView,
        View secondView,
        View thirdView,
        View fourthView,
        ImageView firstImage,
        ImageView secondImage,
        ConstraintLayout contentLayout,
        ProgressBar progressBar,
        LeagueGothicRegularTextView firstLeagueText,
        TextView firstText,
        LeagueGothicRegularTextView secondLeagueText,
        TextView secondText,
        LeagueGothicRegularTextView thirdLeagueText,
        TextView thirdText,
        TextView fourthText
    ) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.firstLeagueText = firstLeagueText;
        this.firstText = firstText;
        this.secondLeagueText = secondLeagueText;
        this.secondText = secondText;
        this.thirdLeagueText = thirdLeagueText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Order matters for diagnostics. The root is cast at the contentLayout step, midway through,
     * so a wrong root class surfaces as ClassCastException only after the first eight lookups
     * pass. A missing id later in the list is reported only if that root cast succeeds.
     */
    public static ConstraintEighteenViewBinding bind(View rootView) {
        // Both side layouts must be ConstraintLayout instances in the tree; any other ViewGroup
        // type fails at this cast, not at the null check.
        ConstraintLayout firstLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.startLayout);
        if (firstLayout == null) {
            throw missingId(rootView, ViewIds.startLayout);
        }

        ConstraintLayout secondLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.endLayout);
        if (secondLayout == null) {
            throw missingId(rootView, ViewIds.endLayout);
        }

        // The numbered fields follow lookup order, not meaning: firstView is the divider, and
        // secondView to fourthView are the start, middle and end bars.
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.dividerView);
        if (firstView == null) {
            throw missingId(rootView, ViewIds.dividerView);
        }

        View secondView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.startBarView);
        if (secondView == null) {
            throw missingId(rootView, ViewIds.startBarView);
        }

        View thirdView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.middleBarView);
        if (thirdView == null) {
            throw missingId(rootView, ViewIds.middleBarView);
        }

        View fourthView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.endBarView);
        if (fourthView == null) {
            throw missingId(rootView, ViewIds.endBarView);
        }

        ImageView firstImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.startImage);
        if (firstImage == null) {
            throw missingId(rootView, ViewIds.startImage);
        }

        ImageView secondImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.endImage);
        if (secondImage == null) {
            throw missingId(rootView, ViewIds.endImage);
        }

        // Cast rather than looked up, because findChildViewById searches only beneath the root and
        // cannot return the root itself.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.progressBar);
        if (progressBar == null) {
            throw missingId(rootView, ViewIds.progressBar);
        }

        // The value views use the LeagueGothicRegularTextView type and the label views plain
        // TextView, alternating start, middle, end; a plain TextView under a value id throws
        // ClassCastException here.
        LeagueGothicRegularTextView firstLeagueText = (LeagueGothicRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.startValueText);
        if (firstLeagueText == null) {
            throw missingId(rootView, ViewIds.startValueText);
        }

        TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.startLabelText);
        if (firstText == null) {
            throw missingId(rootView, ViewIds.startLabelText);
        }

        LeagueGothicRegularTextView secondLeagueText = (LeagueGothicRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.middleValueText);
        if (secondLeagueText == null) {
            throw missingId(rootView, ViewIds.middleValueText);
        }

        TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.middleLabelText);
        if (secondText == null) {
            throw missingId(rootView, ViewIds.middleLabelText);
        }

        LeagueGothicRegularTextView thirdLeagueText = (LeagueGothicRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.endValueText);
        if (thirdLeagueText == null) {
            throw missingId(rootView, ViewIds.endValueText);
        }

        TextView thirdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.endLabelText);
        if (thirdText == null) {
            throw missingId(rootView, ViewIds.endLabelText);
        }

        // footerText is stored in fourthText.
        TextView fourthText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.footerText);
        if (fourthText == null) {
            throw missingId(rootView, ViewIds.footerText);
        }

        // Argument order must match the constructor's parameter order exactly. Many parameters
        // share a type, so a swap is not caught by type checking and would bind the wrong view to
        // a field.
        return new ConstraintEighteenViewBinding(
            (ConstraintLayout) rootView,
            firstLayout,
            secondLayout,
            firstView,
            secondView,
            thirdView,
            fourthView,
            firstImage,
            secondImage,
            contentLayout,
            progressBar,
            firstLeagueText,
            firstText,
            secondLeagueText,
            secondText,
            thirdLeagueText,
            thirdText,
            fourthText
        );
    }

    /**
     * Resolves the numeric id to its resource name for the message; an id with no resource entry
     * makes getResourceName throw Resources.NotFoundException in place of this
     * NullPointerException.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
