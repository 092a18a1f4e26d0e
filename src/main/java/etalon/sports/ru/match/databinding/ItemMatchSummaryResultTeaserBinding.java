/*
 * Collects ten child views of a LinearLayout root (a nested container, two images and seven
 * TextViews) into final fields so one teaser can be filled without repeated lookups. bind resolves
 * them in the order the fields are declared, container first and imgAwayTeam last, and throws a
 * NullPointerException naming the first ID it cannot find. The root is cast and the instance built
 * only once all ten exist, and getRoot returns that root.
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

/** Binding of item_match_summary_result_teaser: a finished match's teaser. */
public final class ItemMatchSummaryResultTeaserBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, while the children are public final fields set only in
     * the constructor.
     */
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView txtTournament;
    public final TextView statusText;
    public final ImageView imgHomeTeam;
    public final TextView homeLabel;
    public final TextView txtHomePenalty;
    public final TextView timeText;
    public final TextView txtAwayPenalty;
    public final TextView awayLabel;
    public final ImageView imgAwayTeam;

    private ItemMatchSummaryResultTeaserBinding(LinearLayout rootView, LinearLayout container, TextView txtTournament, TextView statusText, ImageView imgHomeTeam, TextView homeLabel, TextView txtHomePenalty, TextView timeText, TextView txtAwayPenalty, TextView awayLabel, ImageView imgAwayTeam) {
        this.rootView = rootView;
        this.container = container;
        this.txtTournament = txtTournament;
        this.statusText = statusText;
        this.imgHomeTeam = imgHomeTeam;
        this.homeLabel = homeLabel;
        this.txtHomePenalty = txtHomePenalty;
        this.timeText = timeText;
        this.txtAwayPenalty = txtAwayPenalty;
        this.awayLabel = awayLabel;
        this.imgAwayTeam = imgAwayTeam;
    }

    @NonNull
    public static ItemMatchSummaryResultTeaserBinding bind(@NonNull View view) {
        // The one id variable is overwritten before each lookup so missing receives the ID that
        // failed; for example, with homeLabel and awayLabel both absent, the fifth lookup throws
        // naming homeLabel and awayLabel is never checked.
        int id;
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) throw missing(view, id);
        id = R.id.txtTournament;
        TextView txtTournament = ViewBindings.findChildViewById(view, id);
        if (txtTournament == null) throw missing(view, id);
        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.homeLabel;
        TextView homeLabel = ViewBindings.findChildViewById(view, id);
        if (homeLabel == null) throw missing(view, id);
        id = R.id.txtHomePenalty;
        TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
        if (txtHomePenalty == null) throw missing(view, id);
        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw missing(view, id);
        id = R.id.txtAwayPenalty;
        TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
        if (txtAwayPenalty == null) throw missing(view, id);
        id = R.id.awayLabel;
        TextView awayLabel = ViewBindings.findChildViewById(view, id);
        if (awayLabel == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        // Arguments mirror the constructor's order; with seven TextView parameters, a swap between
        // two of them would compile and leave fields on the wrong views.
        return new ItemMatchSummaryResultTeaserBinding((LinearLayout) view, container, txtTournament, statusText, imgHomeTeam, homeLabel, txtHomePenalty, timeText, txtAwayPenalty, awayLabel, imgAwayTeam);
    }

    /**
     * Returns the exception for bind to throw; getResourceName gives the ID in package:type/name
     * form, which names the view in the message.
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
