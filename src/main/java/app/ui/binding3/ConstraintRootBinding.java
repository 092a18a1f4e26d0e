/*
 * Wraps a ConstraintLayout that has no bound children, and exposes the same instance both as root
 * and as contentLayout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

public final class ConstraintRootBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    private ConstraintRootBinding(
        ConstraintLayout root,
        ConstraintLayout contentLayout
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Rejects null with a NullPointerException labelled rootView, then casts; a root that is not a
     * ConstraintLayout throws ClassCastException.
     */
    public static ConstraintRootBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new ConstraintRootBinding(
            (ConstraintLayout) rootView,
            (ConstraintLayout) rootView
        );
    }
}
