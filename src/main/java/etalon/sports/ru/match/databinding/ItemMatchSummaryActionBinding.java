/*
 * Holds a FrameLayout root and its Button child so callers reach the button through a field
 * instead of a lookup; the private constructor leaves bind as the only way to build one, and
 * getRoot hands back the root bind received.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of action_item: a section's action button. */
public final class ItemMatchSummaryActionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button button;

    private ItemMatchSummaryActionBinding(FrameLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static ItemMatchSummaryActionBinding bind(@NonNull View view) {
        int id;
        id = R.id.button;
        Button button = ViewBindings.findChildViewById(view, id);
        // A missing button throws before the cast below, so the error names the absent ID rather
        // than the root type.
        if (button == null) throw missing(view, id);
        return new ItemMatchSummaryActionBinding((FrameLayout) view, button);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
