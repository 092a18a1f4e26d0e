/*
 * Binds a cancelled or postponed match row to typed references: an inner teaser layout; the
 * tournament, status, time and title texts; and, for each side, a crest image and a FormView. bind
 * looks the nine views up in sequence and fails on the first absent id with a NullPointerException
 * naming it. Result types come from the generic findChildViewById, so a view of another class
 * fails with ClassCastException. The root must be a LinearLayout, which getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.standing.list.FormView;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_summary_cancelled_teaser: a cancelled or postponed match's teaser. */
public final class ItemMatchSummaryCancelledPostponedTeaserBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A LinearLayout below the root, separate from rootView, which is the bound view itself.
     */
    public final LinearLayout teaserView;
    public final TextView txtTournament;
    public final TextView statusText;
    public final TextView timeText;
    /**
     * Home fields come before away ones in both the constructor and bind; swapping two arguments
     * of the same type would still compile and would wire the row to the wrong views.
     */
    public final ImageView imgHomeTeam;
    /**
     * Typed as the app's FormView, so the layout must declare that class at both homeForm and
     * awayForm.
     */
    public final FormView homeForm;
    public final TextView titleText;
    public final FormView awayForm;
    public final ImageView imgAwayTeam;

    private ItemMatchSummaryCancelledPostponedTeaserBinding(LinearLayout rootView, LinearLayout teaserView, TextView txtTournament, TextView statusText, TextView timeText, ImageView imgHomeTeam, FormView homeForm, TextView titleText, FormView awayForm, ImageView imgAwayTeam) {
        this.rootView = rootView;
        this.teaserView = teaserView;
        this.txtTournament = txtTournament;
        this.statusText = statusText;
        this.timeText = timeText;
        this.imgHomeTeam = imgHomeTeam;
        this.homeForm = homeForm;
        this.titleText = titleText;
        this.awayForm = awayForm;
        this.imgAwayTeam = imgAwayTeam;
    }

    @NonNull
    public static ItemMatchSummaryCancelledPostponedTeaserBinding bind(@NonNull View view) {
        // Reassigned before each lookup, so missing receives the id that just failed.
        int id;
        id = R.id.teaserView;
        // Lookups run in sequence, so when timeText and imgHomeTeam are both absent, only timeText
        // is reported and the later ids are never checked.
        LinearLayout teaserView = ViewBindings.findChildViewById(view, id);
        if (teaserView == null) throw missing(view, id);
        id = R.id.txtTournament;
        TextView txtTournament = ViewBindings.findChildViewById(view, id);
        if (txtTournament == null) throw missing(view, id);
        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) throw missing(view, id);
        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.homeForm;
        FormView homeForm = ViewBindings.findChildViewById(view, id);
        if (homeForm == null) throw missing(view, id);
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        id = R.id.awayForm;
        FormView awayForm = ViewBindings.findChildViewById(view, id);
        if (awayForm == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        // The arguments must follow the private constructor's parameter order exactly, since
        // several neighbouring parameters share a type.
        return new ItemMatchSummaryCancelledPostponedTeaserBinding((LinearLayout) view, teaserView, txtTournament, statusText, timeText, imgHomeTeam, homeForm, titleText, awayForm, imgAwayTeam);
    }

    /**
     * Returned instead of thrown, so each check reads throw missing(view, id) and the compiler
     * sees that branch end.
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
