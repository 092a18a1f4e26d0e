/*
 * Binds a FrameLayout root and one child view found under the dividerView id, and keeps the root
 * twice, as root and as contentFrame.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import app.match.ViewIds;

public final class FrameSingleViewBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout root;

    public final FrameLayout contentFrame;
    public final View firstView;

    private FrameSingleViewBinding(
        FrameLayout root,
        FrameLayout contentFrame,
        View firstView
    ) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.firstView = firstView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FrameSingleViewBinding bind(View rootView) {
        // The root is cast first, so a root of another type fails with ClassCastException before
        // the child lookup runs.
        FrameLayout contentFrame = (FrameLayout) rootView;
        View firstView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.dividerView);
        if (firstView == null) {
            throw missingId(rootView, ViewIds.dividerView);
        }

        // The same FrameLayout goes in as both root and contentFrame, so getRoot and contentFrame
        // always return one object.
        return new FrameSingleViewBinding(contentFrame, contentFrame, firstView);
    }

    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
