/*
 * Keeps a handle on the switch of one inflated settings row, so callers do not need to look it up
 * again. bind checks that the switch is present before it builds anything. getRoot gives back the
 * same row it was given, typed as LinearLayout.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_config_switch: the debug remote config switch. */
public final class ItemConfigSwitchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchCompat debugRemoteConfigSwitch;

    private ItemConfigSwitchBinding(LinearLayout rootView, SwitchCompat debugRemoteConfigSwitch) {
        this.rootView = rootView;
        this.debugRemoteConfigSwitch = debugRemoteConfigSwitch;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemConfigSwitchBinding bind(@NonNull View view) {
        int id;
        id = R.id.debugRemoteConfigSwitch;
        SwitchCompat debugRemoteConfigSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        // Throwing here, instead of storing null, means the public field is never null once bind
        // has returned.
        if (debugRemoteConfigSwitch == null) throw missing(view, id);
        // The cast throws ClassCastException when the row's outermost view is not a LinearLayout.
        return new ItemConfigSwitchBinding((LinearLayout) view, debugRemoteConfigSwitch);
    }

    /**
     * Only builds the exception, so that bind's throw stays on one line; the message holds the
     * id's full resource name rather than its number.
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
