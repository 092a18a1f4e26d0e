/*
 * Holds direct references to the views of a feedback screen: a toolbar with a title, a radio group
 * with three options, a divider and a comment input, all under a ConstraintLayout root. bind looks
 * each view up by id under the given root and builds the binding only if every one is found.
 * Otherwise it throws a NullPointerException naming the first missing id. layoutContainer and
 * getRoot both refer to the root view itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class FeedbackBinding implements ViewBinding {
    /**
     * The root passed to bind, returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout layoutContainer;

    public final EditText commentInput;

    public final RadioGroup optionGroup;

    public final RadioButton optionFirst;

    public final RadioButton optionSecond;

    public final RadioButton optionThird;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final View divider;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private FeedbackBinding(ConstraintLayout rootView, RadioGroup optionGroup,
            RadioButton optionFirst, RadioButton optionSecond, RadioButton optionThird,
            View divider, EditText commentInput, ConstraintLayout layoutContainer, Toolbar toolbar,
            TextView titleText) {
        this.rootView = rootView;
        this.optionGroup = optionGroup;
        this.optionFirst = optionFirst;
        this.optionSecond = optionSecond;
        this.optionThird = optionThird;
        this.divider = divider;
        this.commentInput = commentInput;
        this.layoutContainer = layoutContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view; id always holds the id just
     * looked up, so the error names exactly that view.
     */
    public static FeedbackBinding bind(View rootView) {
        int id = ViewIds.OPTION_GROUP;
        // Labeled block: any break skips the return and jumps straight to the error at the end.
        missingId: {
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = ViewIds.OPTION_FIRST;
            RadioButton optionFirst = ViewBindings.findChildViewById(rootView, id);
            if (optionFirst == null) {
                break missingId;
            }

            id = ViewIds.OPTION_SECOND;
            RadioButton optionSecond = ViewBindings.findChildViewById(rootView, id);
            if (optionSecond == null) {
                break missingId;
            }

            id = ViewIds.OPTION_THIRD;
            RadioButton optionThird = ViewBindings.findChildViewById(rootView, id);
            if (optionThird == null) {
                break missingId;
            }

            id = ViewIds.DIVIDER;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.COMMENT_INPUT;
            EditText commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            // No lookup for the container because it is the root itself, so a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

            id = ViewIds.TOOLBAR;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.TITLE_TEXT;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FeedbackBinding((ConstraintLayout) rootView, optionGroup, optionFirst,
                    optionSecond, optionThird, divider, commentInput, layoutContainer, toolbar,
                    titleText);
        }
        // Turns the numeric id into its resource name, in the form package:type/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
