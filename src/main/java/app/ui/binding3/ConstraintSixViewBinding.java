/*
 * Binds six children under a ConstraintLayout root: a plain view, an image and four text views.
 * bind resolves them from ViewIds in a fixed order and stops with a NullPointerException that
 * names the first missing id. It then passes the typed views to the private constructor, which
 * stores them as public final fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.match.ViewIds;

public final class ConstraintSixViewBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    /**
     * firstView holds the view with id dividerView, typed only as View.
     */
    public final View firstView;
    public final ImageView logoImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    private ConstraintSixViewBinding(
        ConstraintLayout root,
        View firstView,
        ImageView logoImage,
        TextView firstText,
        TextView secondText,
        TextView thirdText,
        TextView fourthText
    ) {
        this.root = root;
        this.firstView = firstView;
        this.logoImage = logoImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
     * type is reported last.
     */
    public static ConstraintSixViewBinding bind(View rootView) {
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.dividerView);
        if (firstView == null) {
            throw missingId(rootView, ViewIds.dividerView);
        }

        // logoImage is bound to the iconImage id, not to a logoImage id.
        ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.iconImage);
        if (logoImage == null) {
            throw missingId(rootView, ViewIds.iconImage);
        }

        // Text fields follow lookup order: firstText is headlineText, secondText is
        // descriptionText, thirdText is subtitleText and fourthText is timeText.
        TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.headlineText);
        if (firstText == null) {
            throw missingId(rootView, ViewIds.headlineText);
        }

        TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.descriptionText);
        if (secondText == null) {
            throw missingId(rootView, ViewIds.descriptionText);
        }

        TextView thirdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.subtitleText);
        if (thirdText == null) {
            throw missingId(rootView, ViewIds.subtitleText);
        }

        TextView fourthText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.timeText);
        if (fourthText == null) {
            throw missingId(rootView, ViewIds.timeText);
        }

        return new ConstraintSixViewBinding(
            (ConstraintLayout) rootView,
            firstView,
            logoImage,
            firstText,
            secondText,
            thirdText,
            fourthText
        );
    }

    /**
     * Builds the exception message from the id's resource name; an id with no resource entry makes
     * getResourceName throw Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
