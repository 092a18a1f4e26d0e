/*
 * Holds the about screen's views under a LinearLayout root: a toolbar, three text views and one
 * button. bind looks them up in field order and throws on the first absent id. Only after all five
 * are found does it cast the root and call the private constructor. The fields are final, so a
 * binding stays tied to the one root it was made from, and getRoot returns that same root.
 */
package etalon.sports.ru.more.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of activity_about: title, subtitle, version and the support button. */
public final class ActivityAboutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final Button actionButton;

    private ActivityAboutBinding(LinearLayout rootView, Toolbar toolbar, TextView titleView, TextView subtitleView, TextView valueView, Button actionButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.actionButton = actionButton;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        // Assigned before each lookup so that a throw names the id that was just missing. For
        // example, a layout without subtitleView passes toolbar and titleView, then fails on
        // subtitleView.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.titleView;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView == null) throw missing(view, id);
        id = R.id.subtitleView;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleView == null) throw missing(view, id);
        id = R.id.valueView;
        TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
        if (valueView == null) throw missing(view, id);
        id = R.id.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) throw missing(view, id);
        // The root is cast last, so a root that is not a LinearLayout throws ClassCastException
        // even after all children were found.
        return new ActivityAboutBinding((LinearLayout) view, toolbar, titleView, subtitleView, valueView, actionButton);
    }

    /**
     * Returns the exception rather than throwing it, so bind can write throw missing(...). The
     * message holds the id's full resource name, of the form package:id/name.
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
