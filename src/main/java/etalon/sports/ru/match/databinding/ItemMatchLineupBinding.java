/*
 * Gives a line-up row typed, final references to an inner container, a league text, the player
 * picture, two text views, two event icons and a divider, taken from a view that already holds the
 * layout. bind looks each child up by id in field order and throws a NullPointerException naming
 * the first absent one. Otherwise it hands all eight to the private constructor, and getRoot
 * returns the root cast to LinearLayout.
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

/** Binding of item_match_lineup: a player row of the line-up list. */
public final class ItemMatchLineupBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A LinearLayout inside the root LinearLayout; it is looked up first, so when it is absent the
     * error names it and nothing else is searched.
     */
    public final LinearLayout firstView;
    public final TextView leagueText;
    public final ImageView imgPlayer;
    public final TextView firstText;
    public final ImageView imgScoreEvent;
    public final TextView secondText;
    public final ImageView imgEvent;
    /**
     * Typed as plain View, so a view of any class with this id passes the lookup.
     */
    public final View divider;

    private ItemMatchLineupBinding(LinearLayout rootView, LinearLayout firstView, TextView leagueText, ImageView imgPlayer, TextView firstText, ImageView imgScoreEvent, TextView secondText, ImageView imgEvent, View divider) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.leagueText = leagueText;
        this.imgPlayer = imgPlayer;
        this.firstText = firstText;
        this.imgScoreEvent = imgScoreEvent;
        this.secondText = secondText;
        this.imgEvent = imgEvent;
        this.divider = divider;
    }

    /**
     * Checks stop at the first absent view: with firstView, leagueText and imgPlayer found but
     * firstText absent, the fourth check throws and the last four are never searched.
     */
    @NonNull
    public static ItemMatchLineupBinding bind(@NonNull View view) {
        int id;
        id = R.id.firstView;
        LinearLayout firstView = ViewBindings.findChildViewById(view, id);
        if (firstView == null) throw missing(view, id);
        id = R.id.leagueText;
        TextView leagueText = ViewBindings.findChildViewById(view, id);
        if (leagueText == null) throw missing(view, id);
        id = R.id.imgPlayer;
        ImageView imgPlayer = ViewBindings.findChildViewById(view, id);
        if (imgPlayer == null) throw missing(view, id);
        id = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) throw missing(view, id);
        id = R.id.imgScoreEvent;
        ImageView imgScoreEvent = ViewBindings.findChildViewById(view, id);
        if (imgScoreEvent == null) throw missing(view, id);
        id = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) throw missing(view, id);
        id = R.id.imgEvent;
        ImageView imgEvent = ViewBindings.findChildViewById(view, id);
        if (imgEvent == null) throw missing(view, id);
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) throw missing(view, id);
        // The cast to LinearLayout comes after all eight lookups, so a root of another class
        // throws ClassCastException here.
        return new ItemMatchLineupBinding((LinearLayout) view, firstView, leagueText, imgPlayer, firstText, imgScoreEvent, secondText, imgEvent, divider);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
