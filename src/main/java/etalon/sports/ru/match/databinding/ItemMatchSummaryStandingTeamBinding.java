/*
 * Binds a LinearLayout root to one ImageView and five TextViews, held as final fields so a row can
 * be filled without further lookups. bind finds them in the order assistText, imgLogo, minuteText,
 * scoreText, nameText, timeText and throws a NullPointerException that names the first ID absent.
 * Only then does it cast the root and build the instance that getRoot serves.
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

/** Binding of match_summary_standing_team: a team's row of the standings snippet. */
public final class ItemMatchSummaryStandingTeamBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView assistText;
    public final ImageView imgLogo;
    public final TextView minuteText;
    public final TextView scoreText;
    public final TextView nameText;
    public final TextView timeText;

    private ItemMatchSummaryStandingTeamBinding(LinearLayout rootView, TextView assistText, ImageView imgLogo, TextView minuteText, TextView scoreText, TextView nameText, TextView timeText) {
        this.rootView = rootView;
        this.assistText = assistText;
        this.imgLogo = imgLogo;
        this.minuteText = minuteText;
        this.scoreText = scoreText;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @NonNull
    public static ItemMatchSummaryStandingTeamBinding bind(@NonNull View view) {
        // Reused for each lookup; if, say, nameText alone is missing, four lookups succeed and the
        // fifth throws with the resource name of nameText.
        int id;
        id = R.id.assistText;
        TextView assistText = ViewBindings.findChildViewById(view, id);
        if (assistText == null) throw missing(view, id);
        id = R.id.imgLogo;
        ImageView imgLogo = ViewBindings.findChildViewById(view, id);
        if (imgLogo == null) throw missing(view, id);
        id = R.id.minuteText;
        TextView minuteText = ViewBindings.findChildViewById(view, id);
        if (minuteText == null) throw missing(view, id);
        id = R.id.scoreText;
        TextView scoreText = ViewBindings.findChildViewById(view, id);
        if (scoreText == null) throw missing(view, id);
        id = R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) throw missing(view, id);
        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw missing(view, id);
        // Five TextView arguments share one type, so the order here must match the constructor
        // exactly; the compiler would accept a swap.
        return new ItemMatchSummaryStandingTeamBinding((LinearLayout) view, assistText, imgLogo, minuteText, scoreText, nameText, timeText);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Narrows the View return of ViewBinding to LinearLayout, the type bind cast the root to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
