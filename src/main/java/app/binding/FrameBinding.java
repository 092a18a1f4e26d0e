/*
 * Binds a ConstraintLayout screen made of an included sub-layout, a frame container and a progress
 * frame. bind looks them up in that order, binding the include through IncludeBinding first, and
 * throws a NullPointerException naming the first missing ID. The root view is stored twice, as
 * root and as contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.IncludeBinding;
import res.ViewIds;

public final class FrameBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final IncludeBinding includedBinding;

    public final FrameLayout firstFrame;

    /**
     * Same instance as root; bind casts rootView instead of searching for a child.
     */
    public final ConstraintLayout contentLayout;

    public final FrameLayout secondFrame;

    private FrameBinding(
            ConstraintLayout root,
            IncludeBinding includedBinding,
            FrameLayout firstFrame,
            ConstraintLayout contentLayout,
            FrameLayout secondFrame
    ) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.firstFrame = firstFrame;
        this.contentLayout = contentLayout;
        this.secondFrame = secondFrame;
    }

    public static FrameBinding bind(View rootView) {
        int id = ViewIds.includedView;
        View includedBinding = ViewBindings.findChildViewById(rootView, id);
        if (includedBinding != null) {
            // Bound before the remaining lookups, so any failure from IncludeBinding.bind comes
            // before frameContainer is checked.
            IncludeBinding includedBinding_1 = IncludeBinding.bind(
                    includedBinding
            );
            id = ViewIds.frameContainer;
            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstFrame != null) {
                // The cast sits between the frame lookups, so a root that is not a
                // ConstraintLayout throws ClassCastException after the first two lookups succeed
                // but before progress is checked.
                ConstraintLayout contentLayout = ((ConstraintLayout) (rootView));
                id = ViewIds.progress;
                FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (secondFrame != null) {
                    return new FrameBinding(
                            contentLayout,
                            includedBinding_1,
                            firstFrame,
                            contentLayout,
                            secondFrame
                    );
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId
        ));
    }


    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
