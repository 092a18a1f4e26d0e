/*
 * Gives typed, final access to seven required children of a layout: a guideline, divider and
 * footer views, a MatchStatisticLineView and three text views. The static bind method is the only
 * way in; it searches beneath the root for each id in turn, stops at the first absent one to throw
 * a NullPointerException carrying its resource name, and otherwise passes all views to the private
 * constructor.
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

public final class MatchStatisticsCompactBinding implements ViewBinding {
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

    private MatchStatisticsCompactBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuideline, @NonNull View dividerView, @NonNull MatchStatisticLineView statisticLineView, @NonNull View footerView, @NonNull TextView homeValue, @NonNull TextView awayValue, @NonNull TextView titleText) {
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
    public static MatchStatisticsCompactBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it names exactly the view that was
        // missing.
        int id;
        // Breaking out skips the rest of the lookups and the constructor; if dividerView is
        // absent, statisticLineView and later ids are never searched.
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
            // A view found under this id but not a MatchStatisticLineView fails the cast at this
            // assignment with ClassCastException.
            MatchStatisticLineView statisticLineView = ViewBindings.findChildViewById(rootView, id);
            if (statisticLineView == null) {
                break missingId;
            }
            id = ViewIds.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The ids for homeValue and awayValue are homeValueText and awayValueText.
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

            // Requires the root itself to be a ConstraintLayout; any other root class throws
            // ClassCastException here.
            return new MatchStatisticsCompactBinding((ConstraintLayout) rootView, centerGuideline, dividerView, statisticLineView, footerView, homeValue, awayValue, titleText);
        }
        // An id that is no resource makes getResourceName throw Resources.NotFoundException before
        // the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
