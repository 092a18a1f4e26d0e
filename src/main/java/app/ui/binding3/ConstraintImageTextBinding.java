/*
 * Collects the eight child views of a ConstraintLayout-rooted layout: a background view and a
 * divider view, three images, one LeagueGothicRegularTextView and two text views. bind searches
 * for each ViewIds constant in a set order and casts each hit to its declared type. The first id
 * with no match stops binding with a NullPointerException carrying that id's resource name. The
 * private constructor only stores the references, so a binding is either fully populated or not
 * created at all.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.ViewIds;

public final class ConstraintImageTextBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    /**
     * firstView is the backgroundView and secondView the dividerView; the numbered names carry
     * only lookup order.
     */
    public final View firstView;
    public final View secondView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LeagueGothicRegularTextView leagueText;
    public final TextView firstText;
    public final TextView secondText;

    private ConstraintImageTextBinding(
        ConstraintLayout root,
        View firstView,
        View secondView,
        ImageView firstImage,
        ImageView secondImage,
        ImageView thirdImage,
        LeagueGothicRegularTextView leagueText,
        TextView firstText,
        TextView secondText
    ) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.leagueText = leagueText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintImageTextBinding bind(View rootView) {
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.backgroundView);
        if (firstView == null) {
            throw missingId(rootView, ViewIds.backgroundView);
        }

        View secondView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.dividerView);
        if (secondView == null) {
            throw missingId(rootView, ViewIds.dividerView);
        }

        // Image fields follow lookup order: firstImage is logoImage, secondImage is leftImage and
        // thirdImage is rightImage.
        ImageView firstImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.logoImage);
        if (firstImage == null) {
            throw missingId(rootView, ViewIds.logoImage);
        }

        ImageView secondImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.leftImage);
        if (secondImage == null) {
            throw missingId(rootView, ViewIds.leftImage);
        }

        ImageView thirdImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.rightImage);
        if (thirdImage == null) {
            throw missingId(rootView, ViewIds.rightImage);
        }

        // The cast requires LeagueGothicRegularTextView or a subclass under the leagueText id; a
        // plain TextView there throws ClassCastException rather than the missing-id error.
        LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.leagueText);
        if (leagueText == null) {
            throw missingId(rootView, ViewIds.leagueText);
        }

        // firstText holds the view with id nameText, and secondText the one with captionText.
        TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.nameText);
        if (firstText == null) {
            throw missingId(rootView, ViewIds.nameText);
        }

        TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.captionText);
        if (secondText == null) {
            throw missingId(rootView, ViewIds.captionText);
        }

        // The root is cast last, so a root that is not a ConstraintLayout is detected only once
        // all eight children have been found.
        return new ConstraintImageTextBinding(
            (ConstraintLayout) rootView,
            firstView,
            secondView,
            firstImage,
            secondImage,
            thirdImage,
            leagueText,
            firstText,
            secondText
        );
    }

    /**
     * Turns the int id into its resource name for the message; an id with no resource entry makes
     * getResourceName throw Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
