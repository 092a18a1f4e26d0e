/*
 * Exposes the eleven child views of a LinearLayout root (a nested contentLayout, two images, a
 * ProgressBar and seven TextViews) as final fields so one teaser can be updated without fresh
 * lookups. bind resolves each ID in declaration order, from contentLayout to thirdText, throwing a
 * NullPointerException that names the first ID absent. Only after all eleven are found does it
 * cast the root and call the private constructor, and getRoot then returns that same root.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_summary_live_teaser: a live match's teaser with its running minute. */
public final class ItemMatchSummaryLiveTeaserBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final TextView txtTournament;
    public final ImageView imgHomeTeam;
    public final TextView secondText;
    public final TextView txtHomePenalty;
    public final TextView txtScore;
    public final TextView txtAwayPenalty;
    public final TextView firstText;
    public final ImageView imgAwayTeam;
    /**
     * A ProgressBar rather than a TextView; the lookup is generic, so if R.id.progressBar sat on
     * another view class the assignment in bind would throw ClassCastException, not the
     * missing-view error.
     */
    public final ProgressBar progressBar;
    public final TextView thirdText;

    private ItemMatchSummaryLiveTeaserBinding(LinearLayout rootView, LinearLayout contentLayout, TextView txtTournament, ImageView imgHomeTeam, TextView secondText, TextView txtHomePenalty, TextView txtScore, TextView txtAwayPenalty, TextView firstText, ImageView imgAwayTeam, ProgressBar progressBar, TextView thirdText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.txtTournament = txtTournament;
        this.imgHomeTeam = imgHomeTeam;
        this.secondText = secondText;
        this.txtHomePenalty = txtHomePenalty;
        this.txtScore = txtScore;
        this.txtAwayPenalty = txtAwayPenalty;
        this.firstText = firstText;
        this.imgAwayTeam = imgAwayTeam;
        this.progressBar = progressBar;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ItemMatchSummaryLiveTeaserBinding bind(@NonNull View view) {
        // Reused for every lookup so each throw passes the ID that just failed; for example, if
        // only txtScore is absent, the first five lookups succeed and the sixth throws naming
        // txtScore.
        int id;
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) throw missing(view, id);
        id = R.id.txtTournament;
        TextView txtTournament = ViewBindings.findChildViewById(view, id);
        if (txtTournament == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) throw missing(view, id);
        id = R.id.txtHomePenalty;
        TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
        if (txtHomePenalty == null) throw missing(view, id);
        id = R.id.txtScore;
        TextView txtScore = ViewBindings.findChildViewById(view, id);
        if (txtScore == null) throw missing(view, id);
        id = R.id.txtAwayPenalty;
        TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
        if (txtAwayPenalty == null) throw missing(view, id);
        id = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) throw missing(view, id);
        id = R.id.thirdText;
        TextView thirdText = ViewBindings.findChildViewById(view, id);
        if (thirdText == null) throw missing(view, id);
        // Twelve arguments, seven of them TextView, in the constructor's order; moving one
        // TextView argument would still compile but point a field at the wrong view.
        return new ItemMatchSummaryLiveTeaserBinding((LinearLayout) view, contentLayout, txtTournament, imgHomeTeam, secondText, txtHomePenalty, txtScore, txtAwayPenalty, firstText, imgAwayTeam, progressBar, thirdText);
    }

    /**
     * Called only after a lookup returns null, with the ID that lookup used.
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
