/*
 * Binds a ConstraintLayout root that contains two Flow helpers, two LinearLayout containers and
 * one plain view. bind looks up the five children by ViewIds constant and casts each to its
 * declared type. It aborts with a NullPointerException naming the first missing id before building
 * the holder. The binding only collects references; it neither inflates nor changes any view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.match.ViewIds;

public final class ConstraintFlowBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    /**
     * Flow is a ConstraintLayout helper that still exists as a View in the tree, which is why
     * findChildViewById can return it and the cast to Flow applies.
     */
    public final Flow firstFlow;
    public final LinearLayout firstLayout;
    public final View firstView;
    public final Flow secondFlow;
    public final LinearLayout secondLayout;

    private ConstraintFlowBinding(
        ConstraintLayout root,
        Flow firstFlow,
        LinearLayout firstLayout,
        View firstView,
        Flow secondFlow,
        LinearLayout secondLayout
    ) {
        this.root = root;
        this.firstFlow = firstFlow;
        this.firstLayout = firstLayout;
        this.firstView = firstView;
        this.secondFlow = secondFlow;
        this.secondLayout = secondLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups alternate top and bottom parts: topFlow, topContainer, dividerView, bottomFlow,
     * bottomContainer. The first absent id ends binding, so editing a layout may reveal further
     * missing ids one run at a time.
     */
    public static ConstraintFlowBinding bind(View rootView) {
        Flow firstFlow = (Flow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.topFlow);
        if (firstFlow == null) {
            throw missingId(rootView, ViewIds.topFlow);
        }

        LinearLayout firstLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.topContainer);
        if (firstLayout == null) {
            throw missingId(rootView, ViewIds.topContainer);
        }

        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.dividerView);
        if (firstView == null) {
            throw missingId(rootView, ViewIds.dividerView);
        }

        Flow secondFlow = (Flow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.bottomFlow);
        if (secondFlow == null) {
            throw missingId(rootView, ViewIds.bottomFlow);
        }

        LinearLayout secondLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.bottomContainer);
        if (secondLayout == null) {
            throw missingId(rootView, ViewIds.bottomContainer);
        }

        // The root is cast to ConstraintLayout only here, after all five children were found.
        return new ConstraintFlowBinding(
            (ConstraintLayout) rootView,
            firstFlow,
            firstLayout,
            firstView,
            secondFlow,
            secondLayout
        );
    }

    /**
     * Builds the missing-id exception from the id's resource name; an id without a resource entry
     * makes getResourceName throw Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
