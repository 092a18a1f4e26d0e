/*
 * Binds a ConstraintLayout with two text views found under startText and endText. bind looks them
 * up in that order and throws a NullPointerException naming the first missing one; otherwise it
 * casts the root and stores both views for the public fields and getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class TwoTextBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final TextView textOne;

    public final TextView textTwo;

    private TwoTextBinding(
            ConstraintLayout root,
            TextView textOne,
            TextView textTwo
    ) {
        this.root = root;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    public static TwoTextBinding bind(View rootView) {
        int id = ViewIds.startText;
        TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textOne != null) {
            id = ViewIds.endText;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo != null) {
                return new TwoTextBinding(
                        ((ConstraintLayout) (rootView)),
                        textOne,
                        textTwo
                );
            }
        }
        // If startText is missing, id is still startText; if only endText is missing, id has been
        // reassigned to endText.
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
