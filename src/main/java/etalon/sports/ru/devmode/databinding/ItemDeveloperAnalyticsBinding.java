/*
 * Wraps an inflated row that holds a switch and a button, and exposes both as final fields. bind
 * looks up the switch first and the button second, and stops at the first one that is absent. Only
 * when both are found does it build the instance around the root, cast to LinearLayout, which
 * getRoot then returns.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_developer_analytics: logging switch and log button. */
public final class ItemDeveloperAnalyticsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchCompat loggingSwitch;
    public final Button logButton;

    private ItemDeveloperAnalyticsBinding(LinearLayout rootView, SwitchCompat loggingSwitch, Button logButton) {
        this.rootView = rootView;
        this.loggingSwitch = loggingSwitch;
        this.logButton = logButton;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemDeveloperAnalyticsBinding bind(@NonNull View view) {
        // A single id variable is overwritten before each lookup, so the id passed to missing is
        // always the one that just failed.
        int id;
        id = R.id.loggingSwitch;
        SwitchCompat loggingSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        // The button is not looked up when this throws, so a row lacking both views reports only
        // loggingSwitch.
        if (loggingSwitch == null) throw missing(view, id);
        id = R.id.logButton;
        Button logButton = (Button) ViewBindings.findChildViewById(view, id);
        if (logButton == null) throw missing(view, id);
        // The given view must itself be a LinearLayout, or the cast throws ClassCastException.
        return new ItemDeveloperAnalyticsBinding((LinearLayout) view, loggingSwitch, logButton);
    }

    /**
     * The exception is returned rather than thrown, so that each check in bind reads as a throw of
     * its result.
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
