/*
 * Binds a LinearLayout root and two TextViews, subtitle and title, for direct field access; bind
 * is the only entry point and getRoot returns the root it was handed.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_summary_event: the home and away lines of a goals or cards block. */
public final class ItemMatchSummaryEventBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    private ItemMatchSummaryEventBinding(LinearLayout rootView, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemMatchSummaryEventBinding bind(@NonNull View view) {
        // The single id variable is reassigned before each lookup so that, when one fails, missing
        // reports exactly that ID; subtitle is checked first, so if both are absent the error
        // names subtitle.
        int id;
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) throw missing(view, id);
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) throw missing(view, id);
        return new ItemMatchSummaryEventBinding((LinearLayout) view, subtitle, title);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout, narrowing the View return of ViewBinding, so callers need no
        // cast.
        return rootView;
    }
}
