/*
 * Binds the same six child views as ItemMatchStatisticBinding, under the same ids and in the same
 * lookup order, to a LinearLayout root. bind throws at the first absent id and casts the root only
 * after every lookup has passed; getRoot returns that root typed as LinearLayout. Because the two
 * classes match field for field, code that uses one can switch to the other without changing any
 * field access.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.match.other.MatchStatisticLineView;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_statistic_important: a highlighted statistic row. */
public final class ItemMatchStatisticImportantBinding implements ViewBinding {
    /**
     * Holds the view that bind received, after the LinearLayout cast.
     */
    private final LinearLayout rootView;
    public final View leftBackground;
    public final View rightBackground;
    public final TextView titleText;
    public final TextView homeValue;
    public final TextView awayValue;
    public final MatchStatisticLineView statisticLineView;

    /**
     * Called only from bind once every view is found, so no public field can be null.
     */
    private ItemMatchStatisticImportantBinding(LinearLayout rootView, View leftBackground, View rightBackground, TextView titleText, TextView homeValue, TextView awayValue, MatchStatisticLineView statisticLineView) {
        this.rootView = rootView;
        this.leftBackground = leftBackground;
        this.rightBackground = rightBackground;
        this.titleText = titleText;
        this.homeValue = homeValue;
        this.awayValue = awayValue;
        this.statisticLineView = statisticLineView;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchStatisticImportantBinding bind(@NonNull View view) {
        // Reassigned before each lookup so missing reports the id that just failed.
        int id;
        id = R.id.leftBackground;
        View leftBackground = ViewBindings.findChildViewById(view, id);
        if (leftBackground == null) throw missing(view, id);
        id = R.id.rightBackground;
        View rightBackground = ViewBindings.findChildViewById(view, id);
        if (rightBackground == null) throw missing(view, id);
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        id = R.id.homeValue;
        TextView homeValue = ViewBindings.findChildViewById(view, id);
        if (homeValue == null) throw missing(view, id);
        id = R.id.awayValue;
        TextView awayValue = ViewBindings.findChildViewById(view, id);
        if (awayValue == null) throw missing(view, id);
        id = R.id.statisticLineView;
        // Assigning to MatchStatisticLineView casts the found view; a view of another type under
        // this id throws ClassCastException instead of failing the null check.
        MatchStatisticLineView statisticLineView = ViewBindings.findChildViewById(view, id);
        if (statisticLineView == null) throw missing(view, id);
        // The root cast comes last, so it fails only when all six children exist but the root is
        // not a LinearLayout.
        return new ItemMatchStatisticImportantBinding((LinearLayout) view, leftBackground, rightBackground, titleText, homeValue, awayValue, statisticLineView);
    }

    /**
     * Uses getResourceName to put the id's package:id/entry name into the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the root typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
