/*
 * Gives a pre-match teaser row typed access to its team crests and names, tournament, date, time
 * and two nested blocks. bind looks up each id in field order and stops at the first missing one.
 * The betting and sponsor blocks are found as plain views, then handed to their own bindings, and
 * those results are stored. The root is cast to LinearLayout, and every field is set once in the
 * private constructor.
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

/** Binding of match_compact: a match teaser before kick-off (or called off), with its odds and sponsor blocks. */
public final class ItemMatchCompactListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgHomeTeam;
    public final TextView tvHomeTeam;
    public final ImageView imgAwayTeam;
    public final TextView tvAwayTeam;
    public final TextView tvTournament;
    public final TextView tvDate;
    public final TextView tvTime;
    /**
     * A nested binding, so the block's inner views are reached through it rather than from here.
     */
    public final BettingBlockBinding ltBetting;
    public final BannerBettingBinding ltAds;

    private ItemMatchCompactListBinding(LinearLayout rootView, ImageView imgHomeTeam, TextView tvHomeTeam, ImageView imgAwayTeam, TextView tvAwayTeam, TextView tvTournament, TextView tvDate, TextView tvTime, BettingBlockBinding ltBetting, BannerBettingBinding ltAds) {
        this.rootView = rootView;
        this.imgHomeTeam = imgHomeTeam;
        this.tvHomeTeam = tvHomeTeam;
        this.imgAwayTeam = imgAwayTeam;
        this.tvAwayTeam = tvAwayTeam;
        this.tvTournament = tvTournament;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.ltBetting = ltBetting;
        this.ltAds = ltAds;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemMatchCompactListBinding bind(@NonNull View view) {
        // Holds the id being looked up, so missing can name the one that failed.
        int id;
        id = R.id.imgHomeTeam;
        // findChildViewById searches only below the row's root, not the whole window.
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
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(view, id);
        if (tvTime == null) throw missing(view, id);
        id = R.id.ltBetting;
        View ltBettingView = ViewBindings.findChildViewById(view, id);
        if (ltBettingView == null) throw missing(view, id);
        // The block's own bind runs before ltAds is looked up, so any error it raises comes first.
        BettingBlockBinding ltBetting = BettingBlockBinding.bind(ltBettingView);
        id = R.id.ltAds;
        View ltAdsView = ViewBindings.findChildViewById(view, id);
        if (ltAdsView == null) throw missing(view, id);
        BannerBettingBinding ltAds = BannerBettingBinding.bind(ltAdsView);
        // The cast fails with ClassCastException if the row's root is not a LinearLayout.
        return new ItemMatchCompactListBinding((LinearLayout) view, imgHomeTeam, tvHomeTeam, imgAwayTeam, tvAwayTeam, tvTournament, tvDate, tvTime, ltBetting, ltAds);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw and the
     * compiler sees that the branch ends.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
