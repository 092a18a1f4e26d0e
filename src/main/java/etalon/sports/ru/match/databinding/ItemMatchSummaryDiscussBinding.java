/*
 * Gives callers the LinearLayout root and its ImageView child as fields, bound once by bind;
 * construction is private, so each instance comes from a successful lookup of R.id.icon.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of match_summary_discuss: the invitation to discuss the match in the chat. */
public final class ItemMatchSummaryDiscussBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;

    private ItemMatchSummaryDiscussBinding(LinearLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @NonNull
    public static ItemMatchSummaryDiscussBinding bind(@NonNull View view) {
        int id;
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) throw missing(view, id);
        return new ItemMatchSummaryDiscussBinding((LinearLayout) view, icon);
    }

    /**
     * Builds rather than throws the exception, so bind can write throw missing(...) and keep the
     * message in one place; getResourceName turns the int ID into its package:type/name string.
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
