/*
 * Gives typed access to the twelve views of a standings table row, so callers skip repeated id
 * lookups. bind searches below the given root for each id in a fixed order, from container to
 * tvGoals, and throws at the first one that is absent. When all are found, it casts the root to
 * FrameLayout and passes everything to the private constructor. Every field is final and is set
 * once there, and getRoot returns the cast root.
 */
package etalon.sports.ru.standing.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.standing.list.FormView;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_standing_list: a table row, striped through its container. */
public final class ItemStandingListBinding implements ViewBinding {
    /**
     * The view given to bind; it is cast to FrameLayout, never searched as a child.
     */
    private final FrameLayout rootView;
    public final View container;
    public final View label;
    public final TextView tvPlace;
    public final ImageView imgTeam;
    public final TextView tvTeamName;
    public final FormView formView;
    public final TextView tvGames;
    public final TextView tvWins;
    public final TextView tvDraws;
    public final TextView tvLosses;
    public final TextView tvPoints;
    public final TextView tvGoals;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private ItemStandingListBinding(FrameLayout rootView, View container, View label, TextView tvPlace, ImageView imgTeam, TextView tvTeamName, FormView formView, TextView tvGames, TextView tvWins, TextView tvDraws, TextView tvLosses, TextView tvPoints, TextView tvGoals) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.tvPlace = tvPlace;
        this.imgTeam = imgTeam;
        this.tvTeamName = tvTeamName;
        this.formView = formView;
        this.tvGames = tvGames;
        this.tvWins = tvWins;
        this.tvDraws = tvDraws;
        this.tvLosses = tvLosses;
        this.tvPoints = tvPoints;
        this.tvGoals = tvGoals;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemStandingListBinding bind(@NonNull View view) {
        // One id variable is reassigned before each lookup, so each throw passes missing the id
        // that just failed.
        int id;
        id = R.id.container;
        // The container is looked up first, so if several views are absent, the exception names
        // the container.
        View container = ViewBindings.findChildViewById(view, id);
        if (container == null) throw missing(view, id);
        id = R.id.label;
        View label = ViewBindings.findChildViewById(view, id);
        if (label == null) throw missing(view, id);
        id = R.id.tvPlace;
        TextView tvPlace = ViewBindings.findChildViewById(view, id);
        if (tvPlace == null) throw missing(view, id);
        id = R.id.imgTeam;
        ImageView imgTeam = ViewBindings.findChildViewById(view, id);
        if (imgTeam == null) throw missing(view, id);
        id = R.id.tvTeamName;
        TextView tvTeamName = ViewBindings.findChildViewById(view, id);
        if (tvTeamName == null) throw missing(view, id);
        id = R.id.formView;
        // findChildViewById is generic and the cast to FormView happens on assignment, so a view
        // of another class under this id throws ClassCastException instead of the missing-view
        // error.
        FormView formView = ViewBindings.findChildViewById(view, id);
        if (formView == null) throw missing(view, id);
        id = R.id.tvGames;
        TextView tvGames = ViewBindings.findChildViewById(view, id);
        if (tvGames == null) throw missing(view, id);
        id = R.id.tvWins;
        TextView tvWins = ViewBindings.findChildViewById(view, id);
        if (tvWins == null) throw missing(view, id);
        id = R.id.tvDraws;
        TextView tvDraws = ViewBindings.findChildViewById(view, id);
        if (tvDraws == null) throw missing(view, id);
        id = R.id.tvLosses;
        TextView tvLosses = ViewBindings.findChildViewById(view, id);
        if (tvLosses == null) throw missing(view, id);
        id = R.id.tvPoints;
        TextView tvPoints = ViewBindings.findChildViewById(view, id);
        if (tvPoints == null) throw missing(view, id);
        id = R.id.tvGoals;
        TextView tvGoals = ViewBindings.findChildViewById(view, id);
        if (tvGoals == null) throw missing(view, id);
        // The root's own type is not checked: a root that is not a FrameLayout throws
        // ClassCastException here, and only after all twelve lookups succeed.
        return new ItemStandingListBinding((FrameLayout) view, container, label, tvPlace, imgTeam, tvTeamName, formView, tvGames, tvWins, tvDraws, tvLosses, tvPoints, tvGoals);
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads throw missing(...);
     * getResourceName turns the numeric id into its package:type/entry name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
