/*
 * Binds a ConstraintLayout holding four text views, looked up by ID in the order titleText,
 * subtitleText, valueText, summaryText. bind stops at the first ID with no matching view and
 * throws a NullPointerException naming it. Otherwise the private constructor stores the four views
 * and the cast root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class FourTextBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    private FourTextBinding(
            ConstraintLayout root,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour
    ) {
        this.root = root;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * id is reassigned before each lookup, so if titleText and subtitleText are found but
     * valueText is missing, the exception message names valueText.
     */
    public static FourTextBinding bind(View rootView) {
        int id = ViewIds.titleText;
        TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textOne != null) {
            id = ViewIds.subtitleText;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTwo != null) {
                id = ViewIds.valueText;
                TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textThree != null) {
                    id = ViewIds.summaryText;
                    TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textFour != null) {
                        // The root is cast to ConstraintLayout only after all four lookups
                        // succeed, so a root of another type fails here with ClassCastException.
                        return new FourTextBinding(
                                ((ConstraintLayout) (rootView)),
                                textOne,
                                textTwo,
                                textThree,
                                textFour
                        );
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName converts the failing id into its
        // resource name for the message.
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
