/*
 * Gives a formation line a typed reference to its inner LinearLayout, taken from a view that
 * already holds the layout. bind throws a NullPointerException naming the contentLayout id if it
 * is absent, and getRoot returns the outer view cast to FrameLayout.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_formation_item: one formation line that holds its players' views. */
public final class ItemMatchFormationItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * The LinearLayout found by id under the root; it is the only child this binding exposes, the
     * root FrameLayout being reached through getRoot.
     */
    public final LinearLayout contentLayout;

    private ItemMatchFormationItemBinding(FrameLayout rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ItemMatchFormationItemBinding bind(@NonNull View view) {
        int id;
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) throw missing(view, id);
        // The root is cast to FrameLayout only after contentLayout was found, so a root of another
        // class throws ClassCastException here.
        return new ItemMatchFormationItemBinding((FrameLayout) view, contentLayout);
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
