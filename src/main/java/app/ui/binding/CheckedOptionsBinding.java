/*
 * Holds direct references to a toolbar and four checked text options inside an inflated
 * LinearLayout, so callers read final fields instead of searching the view tree again. Instances
 * come only from the static bind method. It looks up each required child in a fixed order and
 * throws as soon as one is missing, naming that id. The root LinearLayout is stored twice, as the
 * root and as contentLayout, so both fields point at one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.ViewIds;

public final class CheckedOptionsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as contentLayout, because bind passes the root
     * view for both.
     */
    private final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final AppCompatCheckedTextView optionOne;
    public final AppCompatCheckedTextView optionTwo;
    public final AppCompatCheckedTextView optionThree;
    public final AppCompatCheckedTextView optionFour;

    private CheckedOptionsBinding(LinearLayout root,
                                  LinearLayout contentLayout,
                                  Toolbar toolbar,
                                  AppCompatCheckedTextView optionOne,
                                  AppCompatCheckedTextView optionTwo,
                                  AppCompatCheckedTextView optionThree,
                                  AppCompatCheckedTextView optionFour) {
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }

    /**
     * The view must be a LinearLayout: the cast runs before any lookup, so a wrong root type fails
     * with ClassCastException even when every child exists.
     */
    public static CheckedOptionsBinding bind(View view) {
        LinearLayout root = (LinearLayout) view;
        // id always holds the id of the latest lookup. When a lookup returns null, control drops
        // out of the nested ifs to the throw with id still set. For example, if optionTwo is
        // absent, id is ViewIds.optionTwo and the message names it.
        int id = ViewIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = ViewIds.optionOne;
            AppCompatCheckedTextView optionOne = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, id);
            if (optionOne != null) {
                id = ViewIds.optionTwo;
                AppCompatCheckedTextView optionTwo = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, id);
                if (optionTwo != null) {
                    id = ViewIds.optionThree;
                    AppCompatCheckedTextView optionThree = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, id);
                    if (optionThree != null) {
                        id = ViewIds.optionFour;
                        AppCompatCheckedTextView optionFour = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, id);
                        if (optionFour != null) {
                            // root appears twice in the argument list, the second time as
                            // contentLayout; no separate content view is looked up.
                            return new CheckedOptionsBinding(
                                root,
                                root,
                                toolbar,
                                optionOne,
                                optionTwo,
                                optionThree,
                                optionFour
                            );
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the failed lookup into its package:type/entry
        // name, so the exception message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
