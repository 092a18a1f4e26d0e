/*
 * Binds the seven required children of a layout, a guideline, divider and footer views, a
 * MatchStatisticLineView and three text views, to final typed fields. bind looks each id up
 * beneath the given root in field order, throws a NullPointerException naming the first id not
 * found, and otherwise constructs the binding; getRoot returns that root as a ConstraintLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.other.MatchStatisticLineView;

import app.match.ViewIds;

public final class MatchStatisticsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final View dividerView;

    @NonNull
    public final MatchStatisticLineView statisticLineView;

    @NonNull
    public final View footerView;

    @NonNull
    public final TextView homeValue;

    @NonNull
    public final TextView awayValue;

    @NonNull
    public final TextView titleText;

    private MatchStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuideline, @NonNull View dividerView, @NonNull MatchStatisticLineView statisticLineView, @NonNull View footerView, @NonNull TextView homeValue, @NonNull TextView awayValue, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.dividerView = dividerView;
        this.statisticLineView = statisticLineView;
        this.footerView = footerView;
        this.homeValue = homeValue;
        this.awayValue = awayValue;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchStatisticsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw can read the id of the lookup that failed.
        int id;
        // The first null result breaks here and the remaining ids are not searched; with
        // footerView and titleText both missing, only footerView's id is named.
        missingId: {
            id = ViewIds.centerGuideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }
            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = ViewIds.statisticLineView;
            // This assignment casts the found view to MatchStatisticLineView, so a different view
            // class under this id throws ClassCastException.
            MatchStatisticLineView statisticLineView = ViewBindings.findChildViewById(rootView, id);
            if (statisticLineView == null) {
                break missingId;
            }
            id = ViewIds.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // homeValue and awayValue are read from ids named homeValueText and awayValueText.
            id = ViewIds.homeValueText;
            TextView homeValue = ViewBindings.findChildViewById(rootView, id);
            if (homeValue == null) {
                break missingId;
            }
            id = ViewIds.awayValueText;
            TextView awayValue = ViewBindings.findChildViewById(rootView, id);
            if (awayValue == null) {
                break missingId;
            }
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root passed to bind must itself be a ConstraintLayout or this cast throws.
            return new MatchStatisticsBinding((ConstraintLayout) rootView, centerGuideline, dividerView, statisticLineView, footerView, homeValue, awayValue, titleText);
        }
        // getResourceName throws Resources.NotFoundException if the id is not a resource,
        // replacing the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
