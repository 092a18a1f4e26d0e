/*
 * Holds typed references to five views below a LinearLayout root: three TextViews and two
 * ImageViews. They use the same ids and types as ItemOtherMatchListUnknownBinding. The private
 * constructor leaves bind as the only factory; it throws on the first missing id and casts the
 * root to LinearLayout.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of postponed_match: a postponed match of the round. */
public final class ItemOtherMatchListPostponedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView timeText;
    public final ImageView imgHomeTeam;
    public final TextView homeScore;
    public final TextView awayScore;
    public final ImageView imgAwayTeam;

    /**
     * homeScore and awayScore are both TextViews, so swapping them here or in bind compiles and
     * shows each score in the other's view.
     */
    private ItemOtherMatchListPostponedBinding(LinearLayout rootView, TextView timeText, ImageView imgHomeTeam, TextView homeScore, TextView awayScore, ImageView imgAwayTeam) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.imgHomeTeam = imgHomeTeam;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.imgAwayTeam = imgAwayTeam;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemOtherMatchListPostponedBinding bind(@NonNull View view) {
        int id;
        id = R.id.timeText;
        // A view with this id of a type other than TextView throws ClassCastException from the
        // generic lookup, not the missing-view error.
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.homeScore;
        TextView homeScore = ViewBindings.findChildViewById(view, id);
        if (homeScore == null) throw missing(view, id);
        id = R.id.awayScore;
        TextView awayScore = ViewBindings.findChildViewById(view, id);
        if (awayScore == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        // Only the root is cast; any root type other than LinearLayout throws ClassCastException.
        return new ItemOtherMatchListPostponedBinding((LinearLayout) view, timeText, imgHomeTeam, homeScore, awayScore, imgAwayTeam);
    }

    /**
     * Builds the message from the id's resource name; the caller throws it.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
