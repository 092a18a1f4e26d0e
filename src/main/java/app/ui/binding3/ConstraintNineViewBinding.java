/*
 * Inflates and binds a ConstraintLayout-rooted layout with eight children: a background view, five
 * images, a LeagueGothicRegularTextView and a text view. The two inflate overloads build the tree
 * from LayoutIds.nineViewLayout and then delegate to bind. bind looks up each child by ViewIds
 * constant, throws a NullPointerException naming the first absent id, and builds the holder.
 * Callers that already have a tree can call bind directly; the one-argument inflate yields a
 * detached root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.LayoutIds;
import app.match.ViewIds;

public final class ConstraintNineViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; it is the inflated or supplied view cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final View firstView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final LeagueGothicRegularTextView leagueText;
    public final TextView titleText;

    private ConstraintNineViewBinding(
        ConstraintLayout root,
        View firstView,
        ImageView firstImage,
        ImageView secondImage,
        ImageView thirdImage,
        ImageView fourthImage,
        ImageView fifthImage,
        LeagueGothicRegularTextView leagueText,
        TextView titleText
    ) {
        this.root = root;
        this.firstView = firstView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.leagueText = leagueText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and no attachment, so no parent-specific LayoutParams are
     * created for the root.
     */
    public static ConstraintNineViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws NullPointerException.
     */
    public static ConstraintNineViewBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build LayoutParams for the
        // root from the parent's type while deferring the add, which happens below only when
        // requested.
        View rootView = layoutInflater.inflate(LayoutIds.nineViewLayout, parent, false);
        // The root is attached before bind runs, so if bind throws, the inflated root stays added
        // to parent.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Works on any already-inflated tree that has these ids, not only one produced by inflate; the
     * root is cast to ConstraintLayout after all eight lookups.
     */
    public static ConstraintNineViewBinding bind(View rootView) {
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.backgroundView);
        if (firstView == null) {
            throw missingId(rootView, ViewIds.backgroundView);
        }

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

        // fourthImage is leftBadgeImage and fifthImage is rightBadgeImage; the earlier image
        // fields are logoImage, leftImage and rightImage, in that order.
        ImageView fourthImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.leftBadgeImage);
        if (fourthImage == null) {
            throw missingId(rootView, ViewIds.leftBadgeImage);
        }

        ImageView fifthImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.rightBadgeImage);
        if (fifthImage == null) {
            throw missingId(rootView, ViewIds.rightBadgeImage);
        }

        // The cast needs LeagueGothicRegularTextView or a subclass under this id; a plain TextView
        // throws ClassCastException here.
        LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.leagueText);
        if (leagueText == null) {
            throw missingId(rootView, ViewIds.leagueText);
        }

        // titleText holds the view with id nameText.
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.nameText);
        if (titleText == null) {
            throw missingId(rootView, ViewIds.nameText);
        }

        return new ConstraintNineViewBinding(
            (ConstraintLayout) rootView,
            firstView,
            firstImage,
            secondImage,
            thirdImage,
            fourthImage,
            fifthImage,
            leagueText,
            titleText
        );
    }

    /**
     * Resolves the id to its resource name for the message; an id with no resource entry makes
     * getResourceName throw Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
