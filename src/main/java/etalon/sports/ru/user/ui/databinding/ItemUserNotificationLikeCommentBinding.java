/*
 * Binds a like notification row: the constructor casts the root to LinearLayout and looks up seven
 * views with plain findViewById, and bind just calls it.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.x90live.fcbarcelona2018.R;

/** Typed handles to item_notification: a like notification's avatar, icon, title, text and the liked item. */
public final class ItemUserNotificationLikeCommentBinding implements ViewBinding {

    private final LinearLayout root;
    public final ImageView imgAvatar;
    public final ImageView imgIcon;
    public final LinearLayout layoutContent;
    public final TextView txtTitle;
    public final TextView txtNotification;
    public final TextView tvText;
    public final TextView tvComment;

    private ItemUserNotificationLikeCommentBinding(View root) {
        this.root = (LinearLayout) root;
        // These lookups have no null check. A field whose id is absent stays null and nothing is
        // thrown, so callers reading it get a null view. A view of the wrong class fails the
        // implicit cast here.
        imgAvatar = root.findViewById(R.id.imgAvatar);
        imgIcon = root.findViewById(R.id.imgIcon);
        layoutContent = root.findViewById(R.id.layoutContent);
        txtTitle = root.findViewById(R.id.txtTitle);
        txtNotification = root.findViewById(R.id.txtNotification);
        tvText = root.findViewById(R.id.tvText);
        tvComment = root.findViewById(R.id.tvComment);
    }

    public static ItemUserNotificationLikeCommentBinding bind(View rootView) {
        return new ItemUserNotificationLikeCommentBinding(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
