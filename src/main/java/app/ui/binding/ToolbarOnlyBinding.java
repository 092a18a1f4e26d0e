/*
 * Binds a LinearLayout whose only required child is a toolbar; the root itself doubles as
 * contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.ViewIds;

public final class ToolbarOnlyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;

    private ToolbarOnlyBinding(LinearLayout root,
                               LinearLayout contentLayout,
                               Toolbar toolbar) {
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    public static ToolbarOnlyBinding bind(View view) {
        // The cast runs before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when a toolbar exists.
        LinearLayout root = (LinearLayout) view;
        int id = ViewIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            // root fills both the root and contentLayout parameters, so the two fields are the
            // same view.
            return new ToolbarOnlyBinding(
                root,
                root,
                toolbar
            );
        }
        // Reached only when no toolbar was found. id still equals ViewIds.toolbar, and its
        // resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
