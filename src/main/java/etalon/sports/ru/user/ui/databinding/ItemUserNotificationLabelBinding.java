/*
 * Binds the label row of the notification list, whose layout is a single TextView: the root and
 * txtLabel are the same view, and no lookup by id takes place.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Typed handle to item_user_label: the header text of the recent notifications. */
public final class ItemUserNotificationLabelBinding implements ViewBinding {

    private final TextView root;
    public final TextView txtLabel;

    private ItemUserNotificationLabelBinding(TextView root) {
        this.root = root;
        txtLabel = root;
    }

    public static ItemUserNotificationLabelBinding bind(View rootView) {
        // A root of any other class fails this cast.
        return new ItemUserNotificationLabelBinding((TextView) rootView);
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
