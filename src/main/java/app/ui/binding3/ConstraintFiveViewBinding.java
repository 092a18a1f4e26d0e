/*
 * Binds a ConstraintLayout-rooted layout that holds one plain view, one image and three text
 * views. bind resolves each ViewIds constant in turn and throws a NullPointerException naming the
 * first id not found. It then hands the typed views to the private constructor, and the result
 * exposes them as public final fields with the root available through getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.match.ViewIds;

public final class ConstraintFiveViewBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    /**
     * Found under the dividerView id but typed only as View, so callers get no widget-specific
     * methods from it.
     */
    public final View firstView;
    public final ImageView logoImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private ConstraintFiveViewBinding(
        ConstraintLayout root,
        View firstView,
        ImageView logoImage,
        TextView firstText,
        TextView secondText,
        TextView thirdText
    ) {
        this.root = root;
        this.firstView = firstView;
        this.logoImage = logoImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must already be inflated. The root is cast to ConstraintLayout only after all five
     * children are found, so a wrong root type is reported last.
     */
    public static ConstraintFiveViewBinding bind(View rootView) {
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.dividerView);
        if (firstView == null) {
            throw missingId(rootView, ViewIds.dividerView);
        }

        ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.logoImage);
        if (logoImage == null) {
            throw missingId(rootView, ViewIds.logoImage);
        }

        // The numbered text fields map to ids in lookup order: firstText is titleText, secondText
        // is statusText and thirdText is timeText.
        TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.titleText);
        if (firstText == null) {
            throw missingId(rootView, ViewIds.titleText);
        }

        TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.statusText);
        if (secondText == null) {
            throw missingId(rootView, ViewIds.statusText);
        }

        TextView thirdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.timeText);
        if (thirdText == null) {
            throw missingId(rootView, ViewIds.timeText);
        }

        return new ConstraintFiveViewBinding(
            (ConstraintLayout) rootView,
            firstView,
            logoImage,
            firstText,
            secondText,
            thirdText
        );
    }

    /**
     * Returned, not thrown, so each call site reads as a throw statement; the id must have a
     * resource name or getResourceName throws first.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
