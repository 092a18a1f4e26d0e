/*
 * Holds typed references to the eight child views of a ConstraintLayout-rooted layout: two plain
 * views, two images and four text views. The static bind method looks up each child by its ViewIds
 * constant. It stops with a NullPointerException that names the first id it cannot find, and only
 * then builds the holder through the private constructor. Nothing here inflates a layout, so the
 * view tree must already exist; callers read the public final fields once bind has returned.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.match.ViewIds;

public final class ConstraintDualImageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout; it is reached only through
     * getRoot, which satisfies the ViewBinding contract with a typed root.
     */
    private final ConstraintLayout root;

    public final View firstView;
    public final View secondView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView scoreText;
    public final TextView timeText;

    private ConstraintDualImageBinding(
        ConstraintLayout root,
        View firstView,
        View secondView,
        ImageView firstImage,
        ImageView secondImage,
        TextView titleText,
        TextView subtitleText,
        TextView scoreText,
        TextView timeText
    ) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.timeText = timeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The lookups run in a fixed order and stop at the first absent id, so the message names only
     * that id even when several are missing. A view found with the wrong class fails at its cast
     * with ClassCastException instead. The root is cast last, so a root that is not a
     * ConstraintLayout is reported only after every child lookup succeeds.
     */
    public static ConstraintDualImageBinding bind(View rootView) {
        // findChildViewById returns null when the root is not a ViewGroup. Otherwise it searches
        // each child subtree in order and returns the first match, so with duplicate ids the
        // earliest child subtree wins and the root's own id is never matched.
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.backgroundView);
        if (firstView == null) {
            throw missingId(rootView, ViewIds.backgroundView);
        }

        View secondView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.dividerView);
        if (secondView == null) {
            throw missingId(rootView, ViewIds.dividerView);
        }

        ImageView firstImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.leftImage);
        if (firstImage == null) {
            throw missingId(rootView, ViewIds.leftImage);
        }

        ImageView secondImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.rightImage);
        if (secondImage == null) {
            throw missingId(rootView, ViewIds.rightImage);
        }

        // Field names differ from ids here: titleText holds the view with id leftNameText, and
        // subtitleText the one with rightNameText.
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.leftNameText);
        if (titleText == null) {
            throw missingId(rootView, ViewIds.leftNameText);
        }

        TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.rightNameText);
        if (subtitleText == null) {
            throw missingId(rootView, ViewIds.rightNameText);
        }

        TextView scoreText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.scoreText);
        if (scoreText == null) {
            throw missingId(rootView, ViewIds.scoreText);
        }

        TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.timeText);
        if (timeText == null) {
            throw missingId(rootView, ViewIds.timeText);
        }

        return new ConstraintDualImageBinding(
            (ConstraintLayout) rootView,
            firstView,
            secondView,
            firstImage,
            secondImage,
            titleText,
            subtitleText,
            scoreText,
            timeText
        );
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads as throw
     * missingId(...) and that branch visibly ends. getResourceName turns the int id into its
     * package:type/entry name for the message; an id with no resource entry makes it throw
     * Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
