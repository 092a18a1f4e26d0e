/*
 * Gives a live or finished match teaser row typed access to crests, names, tournament, date,
 * score, both penalty views, the start time, a time view and the nested odds and sponsor blocks.
 * bind checks each id in turn, keeping the current id so missing can name the one that failed. It
 * wraps the two blocks in their own bindings. Compared with the pre-match row it has no tvTime but
 * adds the score, penalty and time fields, and shared ids give the same field names.
 */
package etalon.sports.ru.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import etalon.sports.ru.betting.databinding.BannerBettingBinding;
import etalon.sports.ru.betting.databinding.BettingBlockBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of match_scored: a live or finished match teaser with its score, odds and sponsor blocks. */
public final class ItemMatchCompactListScoredBinding implements ViewBinding {
    /**
     * The root stays private and is reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView imgHomeTeam;
    public final TextView tvHomeTeam;
    public final ImageView imgAwayTeam;
    public final TextView tvAwayTeam;
    public final TextView tvTournament;
    public final TextView tvDate;
    public final TextView tvScore;
    public final TextView tvHomePenalty;
    public final TextView tvAwayPenalty;
    public final TextView tvMatchStartTime;
    /**
     * Stored as a plain View, so anything beyond View methods needs a cast.
     */
    public final View timeView;
    public final BettingBlockBinding ltBetting;
    public final BannerBettingBinding ltAds;

    private ItemMatchCompactListScoredBinding(LinearLayout rootView, ImageView imgHomeTeam, TextView tvHomeTeam, ImageView imgAwayTeam, TextView tvAwayTeam, TextView tvTournament, TextView tvDate, TextView tvScore, TextView tvHomePenalty, TextView tvAwayPenalty, TextView tvMatchStartTime, View timeView, BettingBlockBinding ltBetting, BannerBettingBinding ltAds) {
        this.rootView = rootView;
        this.imgHomeTeam = imgHomeTeam;
        this.tvHomeTeam = tvHomeTeam;
        this.imgAwayTeam = imgAwayTeam;
        this.tvAwayTeam = tvAwayTeam;
        this.tvTournament = tvTournament;
        this.tvDate = tvDate;
        this.tvScore = tvScore;
        this.tvHomePenalty = tvHomePenalty;
        this.tvAwayPenalty = tvAwayPenalty;
        this.tvMatchStartTime = tvMatchStartTime;
        this.timeView = timeView;
        this.ltBetting = ltBetting;
        this.ltAds = ltAds;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchCompactListScoredBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a check fails it still holds the id that
        // failed.
        int id;
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.tvHomeTeam;
        TextView tvHomeTeam = ViewBindings.findChildViewById(view, id);
        if (tvHomeTeam == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.tvAwayTeam;
        TextView tvAwayTeam = ViewBindings.findChildViewById(view, id);
        if (tvAwayTeam == null) throw missing(view, id);
        id = R.id.tvTournament;
        TextView tvTournament = ViewBindings.findChildViewById(view, id);
        if (tvTournament == null) throw missing(view, id);
        id = R.id.tvDate;
        TextView tvDate = ViewBindings.findChildViewById(view, id);
        if (tvDate == null) throw missing(view, id);
        id = R.id.tvScore;
        TextView tvScore = ViewBindings.findChildViewById(view, id);
        if (tvScore == null) throw missing(view, id);
        id = R.id.tvHomePenalty;
        TextView tvHomePenalty = ViewBindings.findChildViewById(view, id);
        if (tvHomePenalty == null) throw missing(view, id);
        id = R.id.tvAwayPenalty;
        TextView tvAwayPenalty = ViewBindings.findChildViewById(view, id);
        if (tvAwayPenalty == null) throw missing(view, id);
        id = R.id.tvMatchStartTime;
        TextView tvMatchStartTime = ViewBindings.findChildViewById(view, id);
        if (tvMatchStartTime == null) throw missing(view, id);
        id = R.id.timeView;
        // Because this is a plain View lookup, any view type under timeView's id passes the check.
        View timeView = ViewBindings.findChildViewById(view, id);
        if (timeView == null) throw missing(view, id);
        id = R.id.ltBetting;
        View ltBettingView = ViewBindings.findChildViewById(view, id);
        if (ltBettingView == null) throw missing(view, id);
        // The betting block is bound before ltAds is searched, so a failure in its binding
        // surfaces first.
        BettingBlockBinding ltBetting = BettingBlockBinding.bind(ltBettingView);
        id = R.id.ltAds;
        View ltAdsView = ViewBindings.findChildViewById(view, id);
        if (ltAdsView == null) throw missing(view, id);
        BannerBettingBinding ltAds = BannerBettingBinding.bind(ltAdsView);
        // The arguments must follow the constructor's parameter order. With so many TextViews, a
        // swap would still compile but wire the wrong views.
        return new ItemMatchCompactListScoredBinding((LinearLayout) view, imgHomeTeam, tvHomeTeam, imgAwayTeam, tvAwayTeam, tvTournament, tvDate, tvScore, tvHomePenalty, tvAwayPenalty, tvMatchStartTime, timeView, ltBetting, ltAds);
    }

    /**
     * Built here, not thrown; the call sites throw it, so the compiler knows each failed branch
     * ends.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind.
        return rootView;
    }
}
