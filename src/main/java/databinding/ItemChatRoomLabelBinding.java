package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_chat_system_message: a section label of the chat room list, a divider above it. */
public final class ItemChatRoomLabelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View topDivider;
    public final TextView txtLabel;

    private ItemChatRoomLabelBinding(LinearLayout rootView, View topDivider, TextView txtLabel) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.txtLabel = txtLabel;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemChatRoomLabelBinding bind(@NonNull View view) {
        int id;
        id = R.id.topDivider;
        View topDivider = ViewBindings.findChildViewById(view, id);
        if (topDivider == null) throw missing(view, id);
        id = R.id.txtLabel;
        TextView txtLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtLabel == null) throw missing(view, id);
        return new ItemChatRoomLabelBinding((LinearLayout) view, topDivider, txtLabel);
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
