/*
 * Holds the views of the notification settings screen under a LinearLayout root: a toolbar, seven
 * SwitchCompat toggles, the match-announcement row and a footer text. bind looks up the ten
 * children in field order and throws on the first id it cannot find, so the screen never gets a
 * partly filled binding. The switches are plain final fields; the binding reads and sets none of
 * their checked states, leaving that to the screen.
 */
package etalon.sports.ru.more.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of activity_notification: the push settings switches and the match announcement row. */
public final class ActivityNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    /**
     * All seven switches are bound the same way whatever their ids, and this order matches both
     * the lookups and the constructor parameters.
     */
    public final SwitchCompat switchOne;
    public final SwitchCompat switchThree;
    public final SwitchCompat kickoff;
    public final SwitchCompat goals;
    public final SwitchCompat cards;
    public final SwitchCompat results;
    public final SwitchCompat switchSix;
    /**
     * A LinearLayout row rather than a switch; what a tap on it does is up to the screen.
     */
    public final LinearLayout containerMatchAnnouncement;
    public final TextView footerText;

    private ActivityNotificationBinding(LinearLayout rootView, Toolbar toolbar, SwitchCompat switchOne, SwitchCompat switchThree, SwitchCompat kickoff, SwitchCompat goals, SwitchCompat cards, SwitchCompat results, SwitchCompat switchSix, LinearLayout containerMatchAnnouncement, TextView footerText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.switchOne = switchOne;
        this.switchThree = switchThree;
        this.kickoff = kickoff;
        this.goals = goals;
        this.cards = cards;
        this.results = results;
        this.switchSix = switchSix;
        this.containerMatchAnnouncement = containerMatchAnnouncement;
        this.footerText = footerText;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View view) {
        // Reassigned before each lookup so that the thrown message names the failing id. For
        // example, a layout without cards throws after the first five lookups succeed.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.switchOne;
        SwitchCompat switchOne = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        if (switchOne == null) throw missing(view, id);
        id = R.id.switchThree;
        SwitchCompat switchThree = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        if (switchThree == null) throw missing(view, id);
        id = R.id.kickoff;
        SwitchCompat kickoff = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        if (kickoff == null) throw missing(view, id);
        id = R.id.goals;
        SwitchCompat goals = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        if (goals == null) throw missing(view, id);
        id = R.id.cards;
        SwitchCompat cards = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        if (cards == null) throw missing(view, id);
        id = R.id.results;
        SwitchCompat results = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        if (results == null) throw missing(view, id);
        id = R.id.switchSix;
        SwitchCompat switchSix = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        if (switchSix == null) throw missing(view, id);
        id = R.id.containerMatchAnnouncement;
        LinearLayout containerMatchAnnouncement = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (containerMatchAnnouncement == null) throw missing(view, id);
        id = R.id.footerText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) throw missing(view, id);
        // The root is cast only after all ten children are found, so a root that is not a
        // LinearLayout throws ClassCastException here.
        return new ActivityNotificationBinding((LinearLayout) view, toolbar, switchOne, switchThree, kickoff, goals, cards, results, switchSix, containerMatchAnnouncement, footerText);
    }

    /**
     * Builds the exception for bind to throw, with the id's full resource name in the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root bind was given.
        return rootView;
    }
}
