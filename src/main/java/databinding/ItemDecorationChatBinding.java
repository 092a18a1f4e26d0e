package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_chat_notice: the day label between a chat's messages. */
public final class ItemDecorationChatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtDate;

    private ItemDecorationChatBinding(LinearLayout rootView, TextView txtDate) {
        this.rootView = rootView;
        this.txtDate = txtDate;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemDecorationChatBinding bind(@NonNull View view) {
        int id;
        id = R.id.txtDate;
        TextView txtDate = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtDate == null) throw missing(view, id);
        return new ItemDecorationChatBinding((LinearLayout) view, txtDate);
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
