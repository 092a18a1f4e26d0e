/*
 * Wraps a LinearLayout that has no bound children, and exposes the same instance both as root and
 * as contentLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

public final class LinearRootBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    public final LinearLayout contentLayout;

    private LinearRootBinding(
        LinearLayout root,
        LinearLayout contentLayout
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Rejects null with a NullPointerException labelled rootView; a root of any other type fails
     * the LinearLayout cast.
     */
    public static LinearRootBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new LinearRootBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
