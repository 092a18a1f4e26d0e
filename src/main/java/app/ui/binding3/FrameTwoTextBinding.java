/*
 * Binds a FrameLayout root and two text views, found by the primaryText and secondaryText ids and
 * stored as firstText and secondText.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.match.ViewIds;

public final class FrameTwoTextBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout root;

    public final TextView firstText;
    public final TextView secondText;

    private FrameTwoTextBinding(
        FrameLayout root,
        TextView firstText,
        TextView secondText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * primaryText is checked before secondaryText, so when both are absent only primaryText
     * appears in the exception.
     */
    public static FrameTwoTextBinding bind(View rootView) {
        TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.primaryText);
        if (firstText == null) {
            throw missingId(rootView, ViewIds.primaryText);
        }

        TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.secondaryText);
        if (secondText == null) {
            throw missingId(rootView, ViewIds.secondaryText);
        }

        // The root cast comes after both lookups; a root that is not a FrameLayout fails with
        // ClassCastException here.
        return new FrameTwoTextBinding(
            (FrameLayout) rootView,
            firstText,
            secondText
        );
    }

    /**
     * Turns the id into its resource name for the message; getResourceName throws
     * Resources.NotFoundException for an id without a resource entry.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
