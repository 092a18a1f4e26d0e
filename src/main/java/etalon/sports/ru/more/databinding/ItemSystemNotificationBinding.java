/*
 * Holds the two views of one notification-prompt row, a title text and an icon, under a
 * LinearLayout root; bind finds both, fails on the first absent id, and keeps them with the root.
 */
package etalon.sports.ru.more.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_system_notification: the row asking to turn on notifications. */
public final class ItemSystemNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final ImageView iconView;

    private ItemSystemNotificationBinding(LinearLayout rootView, TextView titleView, ImageView iconView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemSystemNotificationBinding bind(@NonNull View view) {
        int id;
        id = R.id.titleView;
        // The generic findChildViewById infers its result type from the variable, so no cast is
        // written, yet a view of another type still fails with ClassCastException on assignment.
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) throw missing(view, id);
        id = R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView == null) throw missing(view, id);
        // Casts the root last, so a root that is not a LinearLayout throws only after both
        // children are found.
        return new ItemSystemNotificationBinding((LinearLayout) view, titleView, iconView);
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
