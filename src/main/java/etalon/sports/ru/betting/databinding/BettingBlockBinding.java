/*
 * Binds a bookmaker odds block. It covers the logo, an odds row with home, draw and away texts, a
 * no-odds text, and a bonus frame with its text. bind checks all eight ids in a fixed sequence and
 * throws on the first absent one, so a binding never holds a null field. The root must be a
 * LinearLayout and is cast only after every child is found.
 */
package etalon.sports.ru.betting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of betting_block: a bookmaker's odds block. */
public final class BettingBlockBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgLogo;
    public final LinearLayout ltOdds;
    public final TextView txtHome;
    public final TextView txtDraw;
    public final TextView txtAway;
    public final TextView txtNoOdds;
    public final FrameLayout ltBonus;
    public final TextView txtBonus;

    private BettingBlockBinding(LinearLayout rootView, ImageView imgLogo, LinearLayout ltOdds, TextView txtHome, TextView txtDraw, TextView txtAway, TextView txtNoOdds, FrameLayout ltBonus, TextView txtBonus) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.ltOdds = ltOdds;
        this.txtHome = txtHome;
        this.txtDraw = txtDraw;
        this.txtAway = txtAway;
        this.txtNoOdds = txtNoOdds;
        this.ltBonus = ltBonus;
        this.txtBonus = txtBonus;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static BettingBlockBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that missing receives the id that failed.
        // Example: if txtHome, txtDraw and txtAway are present but txtNoOdds is absent, the throw
        // names txtNoOdds, and ltBonus and txtBonus are never looked up.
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
        // Here ltBonus is held as a FrameLayout; a layout that makes it a LinearLayout, as the
        // large banner binding expects, fails at this assignment.
        FrameLayout ltBonus = ViewBindings.findChildViewById(view, id);
        if (ltBonus == null) throw missing(view, id);
        id = R.id.txtBonus;
        TextView txtBonus = ViewBindings.findChildViewById(view, id);
        if (txtBonus == null) throw missing(view, id);
        return new BettingBlockBinding((LinearLayout) view, imgLogo, ltOdds, txtHome, txtDraw, txtAway, txtNoOdds, ltBonus, txtBonus);
    }

    /**
     * This method builds the exception but does not throw it. The message holds the full resource
     * name of the absent id.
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
