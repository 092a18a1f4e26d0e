/*
 * Binds a large bookmaker banner row. It covers the logo, an odds row with home, draw and away
 * texts, a no-odds text, a bonus block with its text, and a bottom divider. bind looks up the nine
 * children in a set order and throws at the first absent one, so the nine public fields are
 * non-null in any instance. Unlike the odds block binding, ltBonus here must be a LinearLayout,
 * and the extra dividerBottom is required.
 */
package etalon.sports.ru.betting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_betting_large_banner_with_divider: a bookmaker's odds banner. */
public final class ItemBettingLargeBannerWithDividerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgLogo;
    public final LinearLayout ltOdds;
    public final TextView txtHome;
    public final TextView txtDraw;
    public final TextView txtAway;
    public final TextView txtNoOdds;
    /**
     * Held as a LinearLayout, so a layout with a FrameLayout under this id fails at its assignment
     * in bind with ClassCastException.
     */
    public final LinearLayout ltBonus;
    public final TextView txtBonus;
    public final View dividerBottom;

    private ItemBettingLargeBannerWithDividerBinding(LinearLayout rootView, ImageView imgLogo, LinearLayout ltOdds, TextView txtHome, TextView txtDraw, TextView txtAway, TextView txtNoOdds, LinearLayout ltBonus, TextView txtBonus, View dividerBottom) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.ltOdds = ltOdds;
        this.txtHome = txtHome;
        this.txtDraw = txtDraw;
        this.txtAway = txtAway;
        this.txtNoOdds = txtNoOdds;
        this.ltBonus = ltBonus;
        this.txtBonus = txtBonus;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Precondition: view is the inflated root of this row and is a LinearLayout. A root of another
     * type throws at the final cast, after all nine lookups.
     */
    @NonNull
    public static ItemBettingLargeBannerWithDividerBinding bind(@NonNull View view) {
        int id;
        id = R.id.imgLogo;
        ImageView imgLogo = ViewBindings.findChildViewById(view, id);
        if (imgLogo == null) throw missing(view, id);
        id = R.id.ltOdds;
        LinearLayout ltOdds = ViewBindings.findChildViewById(view, id);
        if (ltOdds == null) throw missing(view, id);
        id = R.id.txtHome;
        TextView txtHome = ViewBindings.findChildViewById(view, id);
        if (txtHome == null) throw missing(view, id);
        id = R.id.txtDraw;
        TextView txtDraw = ViewBindings.findChildViewById(view, id);
        if (txtDraw == null) throw missing(view, id);
        id = R.id.txtAway;
        TextView txtAway = ViewBindings.findChildViewById(view, id);
        if (txtAway == null) throw missing(view, id);
        id = R.id.txtNoOdds;
        TextView txtNoOdds = ViewBindings.findChildViewById(view, id);
        if (txtNoOdds == null) throw missing(view, id);
        id = R.id.ltBonus;
        LinearLayout ltBonus = ViewBindings.findChildViewById(view, id);
        if (ltBonus == null) throw missing(view, id);
        id = R.id.txtBonus;
        TextView txtBonus = ViewBindings.findChildViewById(view, id);
        if (txtBonus == null) throw missing(view, id);
        // Looked up last, so an absent divider is reported only when the eight views before it are
        // all present.
        id = R.id.dividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) throw missing(view, id);
        return new ItemBettingLargeBannerWithDividerBinding((LinearLayout) view, imgLogo, ltOdds, txtHome, txtDraw, txtAway, txtNoOdds, ltBonus, txtBonus, dividerBottom);
    }

    /**
     * Returns the exception rather than throwing it; the message uses the full resource name, e.g.
     * "…:id/dividerBottom".
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the row's root, the same view that was passed to bind.
        return rootView;
    }
}
