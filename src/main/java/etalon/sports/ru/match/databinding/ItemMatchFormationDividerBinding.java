/*
 * Gives the divider between formation blocks a typed reference to its inner frame, taken from a
 * view that already holds the layout. bind throws a NullPointerException naming the contentFrame
 * id if that frame is absent; otherwise it wraps the root, cast to FrameLayout, together with the
 * frame.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_formation_divider: the spacer between formation blocks. */
public final class ItemMatchFormationDividerBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * A FrameLayout nested under the root FrameLayout; both are kept, the root reachable only
     * through getRoot.
     */
    public final FrameLayout contentFrame;

    private ItemMatchFormationDividerBinding(FrameLayout rootView, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static ItemMatchFormationDividerBinding bind(@NonNull View view) {
        int id;
        id = R.id.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame == null) throw missing(view, id);
        // The cast needs the root itself to be a FrameLayout; any other class throws
        // ClassCastException after the child was found.
        return new ItemMatchFormationDividerBinding((FrameLayout) view, contentFrame);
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
