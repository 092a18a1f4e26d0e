/*
 * Binds eight child views of a LinearLayout row into final public fields, one of them a nested
 * LinearLayout called container. bind resolves the ids in the written order, throws at the first
 * one that is absent, and casts the root to LinearLayout only once all are found. getRoot then
 * returns that root.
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

/** Binding of item_match_substitution: a substitute who came on. */
public final class ItemMatchSubstitutionBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * Found below the root by findChildViewById, so it is a different LinearLayout from rootView
     * even though both have the same type.
     */
    public final LinearLayout container;
    public final TextView minuteText;
    public final TextView numberText;
    public final ImageView imgPlayer;
    public final TextView nameText;
    public final ImageView imgScoreEvent;
    public final TextView scoreCountText;
    public final ImageView imgEvent;

    /**
     * Three ImageViews and four TextViews come in a fixed order here, and bind passes them in the
     * same order. Swapping two of one type would compile but bind the wrong views.
     */
    private ItemMatchSubstitutionBinding(LinearLayout rootView, LinearLayout container, TextView minuteText, TextView numberText, ImageView imgPlayer, TextView nameText, ImageView imgScoreEvent, TextView scoreCountText, ImageView imgEvent) {
        this.rootView = rootView;
        this.container = container;
        this.minuteText = minuteText;
        this.numberText = numberText;
        this.imgPlayer = imgPlayer;
        this.nameText = nameText;
        this.imgScoreEvent = imgScoreEvent;
        this.scoreCountText = scoreCountText;
        this.imgEvent = imgEvent;
    }

    /**
     * Resolves each id beneath the passed view. The first absent one ends the call with the
     * exception built by missing, so no partly filled binding is ever returned.
     */
    @NonNull
    public static ItemMatchSubstitutionBinding bind(@NonNull View view) {
        // Assigned before each lookup so missing receives the id that just returned null.
        int id;
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) throw missing(view, id);
        id = R.id.minuteText;
        TextView minuteText = ViewBindings.findChildViewById(view, id);
        if (minuteText == null) throw missing(view, id);
        id = R.id.numberText;
        TextView numberText = ViewBindings.findChildViewById(view, id);
        if (numberText == null) throw missing(view, id);
        id = R.id.imgPlayer;
        ImageView imgPlayer = ViewBindings.findChildViewById(view, id);
        if (imgPlayer == null) throw missing(view, id);
        id = R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) throw missing(view, id);
        id = R.id.imgScoreEvent;
        ImageView imgScoreEvent = ViewBindings.findChildViewById(view, id);
        if (imgScoreEvent == null) throw missing(view, id);
        id = R.id.scoreCountText;
        TextView scoreCountText = ViewBindings.findChildViewById(view, id);
        if (scoreCountText == null) throw missing(view, id);
        id = R.id.imgEvent;
        ImageView imgEvent = ViewBindings.findChildViewById(view, id);
        // Example: if every view but imgEvent exists, seven lookups succeed, id is R.id.imgEvent,
        // and the message names it.
        if (imgEvent == null) throw missing(view, id);
        // The cast comes after all lookups, so a root that is not a LinearLayout throws
        // ClassCastException only when every child was found.
        return new ItemMatchSubstitutionBinding((LinearLayout) view, container, minuteText, numberText, imgPlayer, nameText, imgScoreEvent, scoreCountText, imgEvent);
    }

    /**
     * Puts the id's package:id/entry resource name into the message; the call sites in bind throw
     * it.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the root typed as LinearLayout, narrowing the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
