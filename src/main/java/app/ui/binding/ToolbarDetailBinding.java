/*
 * Binds a detail screen rooted at a LinearLayout. The screen has a toolbar, title, subtitle and
 * value texts, two icons, an action button, a divider and a ConstraintLayout Guideline. bind looks
 * up nine children in a fixed nested order and throws with the name of the first one absent.
 * contentLayout is not looked up: the root LinearLayout fills it, so contentLayout and getRoot
 * return one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.ViewIds;

public final class ToolbarDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; contentLayout refers to the same object.
     */
    private final LinearLayout rootView;
    /**
     * Filled from ViewIds.detailDivider and kept as a plain View, so any view type is accepted.
     */
    public final View divider;
    public final AppCompatButton actionButton;
    /**
     * A Guideline is an invisible ConstraintLayout helper view. It is still a view, so it is found
     * and required like the other children.
     */
    public final Guideline guideline;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * Not looked up; bind passes the root LinearLayout in this position.
     */
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    /**
     * titleView, subtitleView and valueView come from detailTitle, detailSubtitle and detailValue.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    private ToolbarDetailBinding(LinearLayout root,
                                 View divider,
                                 AppCompatButton actionButton,
                                 Guideline guideline,
                                 ImageView leftIcon,
                                 ImageView rightIcon,
                                 LinearLayout contentLayout,
                                 Toolbar toolbar,
                                 TextView titleView,
                                 TextView subtitleView,
                                 TextView valueView) {
        this.rootView = root;
        this.divider = divider;
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * The lookup order is detailDivider, actionButton, guideline, leftIcon, rightIcon, toolbar,
     * detailTitle, detailSubtitle, detailValue. The first null ends the chain, and only that id is
     * reported.
     */
    public static ToolbarDetailBinding bind(View view) {
        // id is reassigned before each lookup for the throw; for example, a missing guideline
        // leaves id at ViewIds.guideline.
        int id = ViewIds.detailDivider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = ViewIds.actionButton;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = ViewIds.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = ViewIds.leftIcon;
                    ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (leftIcon != null) {
                        id = ViewIds.rightIcon;
                        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (rightIcon != null) {
                            // The root cast runs only after the first five lookups succeed. A
                            // non-LinearLayout root fails with ClassCastException only when those
                            // five children exist.
                            LinearLayout root = (LinearLayout) view;
                            id = ViewIds.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                id = ViewIds.detailTitle;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (titleView != null) {
                                    id = ViewIds.detailSubtitle;
                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (subtitleView != null) {
                                        id = ViewIds.detailValue;
                                        TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (valueView != null) {
                                            // root is passed first as the root and again in the
                                            // contentLayout slot. The argument order must track
                                            // the constructor, since the three TextView parameters
                                            // could be swapped without a compile error.
                                            return new ToolbarDetailBinding(
                                                root,
                                                divider,
                                                actionButton,
                                                guideline,
                                                leftIcon,
                                                rightIcon,
                                                root,
                                                toolbar,
                                                titleView,
                                                subtitleView,
                                                valueView
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id of the failed lookup into its package:type/entry name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
