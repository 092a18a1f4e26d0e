package etalon.sports.ru.comment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/**
 * Binding of popup_menu_item: the bar above the comment input while a comment is edited, with
 * its close icon, its label (copy) and the edited text (complain).
 */
public final class PopupMenuItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconBackground;
    public final TextView copy;
    public final TextView complain;

    private PopupMenuItemBinding(LinearLayout rootView, ImageView iconBackground, TextView copy, TextView complain) {
        this.rootView = rootView;
        this.iconBackground = iconBackground;
        this.copy = copy;
        this.complain = complain;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static PopupMenuItemBinding bind(@NonNull View view) {
        int id;
        id = R.id.iconBackground;
        ImageView iconBackground = ViewBindings.findChildViewById(view, id);
        if (iconBackground == null) throw missing(view, id);
        id = R.id.copy;
        TextView copy = ViewBindings.findChildViewById(view, id);
        if (copy == null) throw missing(view, id);
        id = R.id.complain;
        TextView complain = ViewBindings.findChildViewById(view, id);
        if (complain == null) throw missing(view, id);
        return new PopupMenuItemBinding((LinearLayout) view, iconBackground, copy, complain);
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
