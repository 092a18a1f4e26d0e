/*
 * Binds a ConstraintLayout row holding two text views, a divider and an icon. It looks up the four
 * children by id, stores them in final fields, and throws naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.ViewIds;

public final class ConstraintTextBinding implements ViewBinding {
    /**
     * Filled from ViewIds.textTwo, while valueView is filled from ViewIds.textThree; the field
     * names do not follow the id names.
     */
    public final TextView titleView;
    public final View divider;
    public final ImageView iconView;
    public final TextView valueView;
    private final ConstraintLayout rootView;

    private ConstraintTextBinding(ConstraintLayout root,
                                  TextView titleView,
                                  View divider,
                                  ImageView iconView,
                                  TextView valueView) {
        this.rootView = root;
        this.titleView = titleView;
        this.divider = divider;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    /**
     * The lookup order is textTwo, textDivider, icon, textThree. The cast to ConstraintLayout
     * happens only inside the return, so a wrong root type shows up as ClassCastException only
     * after all four children are found.
     */
    public static ConstraintTextBinding bind(View view) {
        int id = ViewIds.textTwo;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = ViewIds.textDivider;
            // The divider is kept as a plain View, so any view type with this id is accepted.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = ViewIds.icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconView != null) {
                    id = ViewIds.textThree;
                    TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (valueView != null) {
                        return new ConstraintTextBinding((ConstraintLayout) view,
                            titleView,
                            divider,
                            iconView,
                            valueView
                        );
                    }
                }
            }
        }
        // id still holds the lookup that returned null; for example, a missing icon leaves id at
        // ViewIds.icon.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
