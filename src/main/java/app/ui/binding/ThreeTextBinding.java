/*
 * Binds a LinearLayout holding three text views. It looks up textOne, textTwo and textThree in
 * that order and throws naming the first id that is not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.ViewIds;

public final class ThreeTextBinding implements ViewBinding {
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    private final LinearLayout rootView;

    private ThreeTextBinding(LinearLayout root,
                             TextView textOne,
                             TextView textTwo,
                             TextView textThree) {
        this.rootView = root;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    /**
     * The root is cast to LinearLayout only in the return, after all three lookups succeed. A
     * wrong root type is therefore hidden behind any missing-child error.
     */
    public static ThreeTextBinding bind(View view) {
        // id tracks the current lookup; if textTwo is missing, id is ViewIds.textTwo when the
        // throw runs.
        int id = ViewIds.textOne;
        TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
        if (textOne != null) {
            id = ViewIds.textTwo;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (textTwo != null) {
                id = ViewIds.textThree;
                TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
                if (textThree != null) {
                    return new ThreeTextBinding((LinearLayout) view,
                        textOne,
                        textTwo,
                        textThree
                    );
                }
            }
        }
        // getResourceName maps the failed id to its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
