/*
 * Ties one inflated row to its single switch. bind looks the switch up among the row's descendants
 * and fails fast when it is absent, before any instance exists. getRoot hands back the row that
 * was passed in, as a LinearLayout.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_developer_chat_room: the test chat room switch. */
public final class ItemDeveloperChatRoomBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SwitchCompat chatRoomSwitch;

    private ItemDeveloperChatRoomBinding(LinearLayout rootView, SwitchCompat chatRoomSwitch) {
        this.rootView = rootView;
        this.chatRoomSwitch = chatRoomSwitch;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemDeveloperChatRoomBinding bind(@NonNull View view) {
        int id;
        id = R.id.chatRoomSwitch;
        SwitchCompat chatRoomSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
        // Once bind returns, chatRoomSwitch is never null, because a failed lookup ends here with
        // an exception.
        if (chatRoomSwitch == null) throw missing(view, id);
        // Casting the root throws ClassCastException if its layout is not a LinearLayout.
        return new ItemDeveloperChatRoomBinding((LinearLayout) view, chatRoomSwitch);
    }

    /**
     * The name comes from the view's Resources, so the message names the id as written in the
     * layout.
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
