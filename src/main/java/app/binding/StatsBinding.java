/*
 * Binds a ConstraintLayout stats row: a top divider, a LinearLayout row, a label, three value
 * texts, a summary text and a bottom divider. bind looks up all eight views by ID in that order,
 * nesting each step inside the previous null check, and throws a NullPointerException naming the
 * first ID with no view. Only after every lookup succeeds is the root cast and handed with the
 * views to the private constructor; getRoot returns it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class StatsBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Top divider from ViewIds.divider, kept as a plain View so no cast is applied.
     */
    public final View divider;

    public final LinearLayout linearLayout;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    /**
     * Bottom divider from ViewIds.bottomDivider; like divider, it is stored as a plain View.
     */
    public final View separator;

    private StatsBinding(
            ConstraintLayout root,
            View divider,
            LinearLayout linearLayout,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive,
            View separator
    ) {
        this.root = root;
        this.divider = divider;
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.separator = separator;
    }

    /**
     * To trace a failure: with divider, statsRow, statsLabel and statsFirstValue found but
     * statsSecondValue missing, the fifth check fails, id equals ViewIds.statsSecondValue, and
     * control falls through every enclosing block to the throw.
     */
    public static StatsBinding bind(View rootView) {
        int id = ViewIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ViewIds.statsRow;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = ViewIds.statsLabel;
                TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ViewIds.statsFirstValue;
                    TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textTwo != null) {
                        id = ViewIds.statsSecondValue;
                        TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textThree != null) {
                            id = ViewIds.statsThirdValue;
                            TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textFour != null) {
                                // summaryText is also looked up by FourTextBinding; lookups are
                                // scoped to rootView, so the two layouts do not collide.
                                id = ViewIds.summaryText;
                                TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textFive != null) {
                                    id = ViewIds.bottomDivider;
                                    View separator = ViewBindings.findChildViewById(rootView, id);
                                    if (separator != null) {
                                        // The root cast happens here, after all eight lookups, so
                                        // a wrong root type surfaces as ClassCastException rather
                                        // than the missing-view exception.
                                        return new StatsBinding(
                                                ((ConstraintLayout) (rootView)),
                                                divider,
                                                linearLayout,
                                                textOne,
                                                textTwo,
                                                textThree,
                                                textFour,
                                                textFive,
                                                separator
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the recorded id into its resource name for the message.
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
