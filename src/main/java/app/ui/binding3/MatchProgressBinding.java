/*
 * Binds ten required children, a guideline, home and away image views, two CircleProgressbar
 * views, separator and footer views and three text views, to final typed fields. bind resolves
 * each id beneath the given root in field order, leaves the labeled block at the first miss to
 * throw a NullPointerException naming that id, and otherwise builds the instance; getRoot returns
 * the root as a ConstraintLayout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.CircleProgressbar;

import app.match.ViewIds;

public final class MatchProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline is a View subclass, so it is found by id like any other child and must be present
     * for bind to succeed.
     */
    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final ImageView awayLogo;

    @NonNull
    public final View separatorView;

    @NonNull
    public final CircleProgressbar homeProgress;

    @NonNull
    public final CircleProgressbar awayProgress;

    @NonNull
    public final View footerView;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    private MatchProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuideline, @NonNull ImageView homeLogo, @NonNull ImageView awayLogo, @NonNull View separatorView, @NonNull CircleProgressbar homeProgress, @NonNull CircleProgressbar awayProgress, @NonNull View footerView, @NonNull TextView percentText, @NonNull TextView labelText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.separatorView = separatorView;
        this.homeProgress = homeProgress;
        this.awayProgress = awayProgress;
        this.footerView = footerView;
        this.percentText = percentText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchProgressBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, and after a break the one that was missing.
        int id;
        // Lookup order decides which id is reported: if both progress views are absent, the break
        // occurs at ViewIds.homeProgress and awayProgress is never searched.
        missingId: {
            id = ViewIds.centerGuideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }
            // homeLogo is read from the id named homeImage, while awayLogo below uses the id named
            // awayLogo.
            id = ViewIds.homeImage;
            ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }
            id = ViewIds.awayLogo;
            ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
            if (awayLogo == null) {
                break missingId;
            }
            // separatorView is filled from the id named dividerView.
            id = ViewIds.dividerView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }
            id = ViewIds.homeProgress;
            // The assignment casts the found view to CircleProgressbar, so a view of another class
            // under this id throws ClassCastException rather than breaking out.
            CircleProgressbar homeProgress = ViewBindings.findChildViewById(rootView, id);
            if (homeProgress == null) {
                break missingId;
            }
            id = ViewIds.awayProgress;
            CircleProgressbar awayProgress = ViewBindings.findChildViewById(rootView, id);
            if (awayProgress == null) {
                break missingId;
            }
            id = ViewIds.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            id = ViewIds.percentText;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }
            id = ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = ViewIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; a root that is not a ConstraintLayout
            // fails this cast.
            return new MatchProgressBinding((ConstraintLayout) rootView, centerGuideline, homeLogo, awayLogo, separatorView, homeProgress, awayProgress, footerView, percentText, labelText, valueText);
        }
        // If the id is not a resource, getResourceName throws Resources.NotFoundException and the
        // message below is never built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
