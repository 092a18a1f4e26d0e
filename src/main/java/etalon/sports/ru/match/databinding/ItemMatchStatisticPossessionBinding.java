/*
 * Binds eight child views of a LinearLayout row into final public fields, including two
 * PossessionProgressView instances and two ImageViews. bind resolves them in the written order,
 * which interleaves home and away: homeProgress is checked before imgGuestTeam, and awayProgress
 * comes last. The first absent id raises an exception, and the root is cast to LinearLayout only
 * after all views are found.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.match.other.PossessionProgressView;
import org.x90live.fcbarcelona2018.R;

/** Binding of match_progress: the ball possession row with both crests. */
public final class ItemMatchStatisticPossessionBinding implements ViewBinding {
    /**
     * The same object that bind received, after the cast; callers get it from getRoot.
     */
    private final LinearLayout rootView;
    public final View leftBackground;
    public final View rightBackground;
    public final ImageView imgHomeTeam;
    public final TextView valueText;
    public final PossessionProgressView homeProgress;
    /**
     * Looked up under R.id.imgGuestTeam, not R.id.imgAwayTeam as in the list-row bindings, so a
     * layout that offers only the latter fails here.
     */
    public final ImageView imgGuestTeam;
    public final TextView labelText;
    public final PossessionProgressView awayProgress;

    /**
     * homeProgress and awayProgress share a type, as do the two ImageViews, so swapping either
     * pair in the call from bind would compile but bind the wrong sides.
     */
    private ItemMatchStatisticPossessionBinding(LinearLayout rootView, View leftBackground, View rightBackground, ImageView imgHomeTeam, TextView valueText, PossessionProgressView homeProgress, ImageView imgGuestTeam, TextView labelText, PossessionProgressView awayProgress) {
        this.rootView = rootView;
        this.leftBackground = leftBackground;
        this.rightBackground = rightBackground;
        this.imgHomeTeam = imgHomeTeam;
        this.valueText = valueText;
        this.homeProgress = homeProgress;
        this.imgGuestTeam = imgGuestTeam;
        this.labelText = labelText;
        this.awayProgress = awayProgress;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchStatisticPossessionBinding bind(@NonNull View view) {
        // Holds the id of the current lookup so missing can name the view that failed.
        int id;
        id = R.id.leftBackground;
        View leftBackground = ViewBindings.findChildViewById(view, id);
        if (leftBackground == null) throw missing(view, id);
        id = R.id.rightBackground;
        View rightBackground = ViewBindings.findChildViewById(view, id);
        if (rightBackground == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.valueText;
        TextView valueText = ViewBindings.findChildViewById(view, id);
        if (valueText == null) throw missing(view, id);
        id = R.id.homeProgress;
        // The typed assignment casts the found view, so a view under this id that is not a
        // PossessionProgressView throws ClassCastException here.
        PossessionProgressView homeProgress = ViewBindings.findChildViewById(view, id);
        if (homeProgress == null) throw missing(view, id);
        id = R.id.imgGuestTeam;
        ImageView imgGuestTeam = ViewBindings.findChildViewById(view, id);
        if (imgGuestTeam == null) throw missing(view, id);
        id = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText == null) throw missing(view, id);
        id = R.id.awayProgress;
        PossessionProgressView awayProgress = ViewBindings.findChildViewById(view, id);
        // Example: if only awayProgress is absent, all seven earlier views are found first, and
        // then this check throws with awayProgress in the message.
        if (awayProgress == null) throw missing(view, id);
        // Reached only when all eight lookups succeed; a root that is not a LinearLayout fails
        // with ClassCastException.
        return new ItemMatchStatisticPossessionBinding((LinearLayout) view, leftBackground, rightBackground, imgHomeTeam, valueText, homeProgress, imgGuestTeam, labelText, awayProgress);
    }

    /**
     * Resolves the id to its package:id/entry name so the message points at the exact view.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the root as a LinearLayout rather than a plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
