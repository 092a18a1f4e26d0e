/*
 * Gives a pitch-half item a typed reference to its inner FrameLayout, taken from a view that
 * already holds the layout. bind throws a NullPointerException naming the contentLayout id if it
 * is missing, and getRoot returns the outer view cast to FrameLayout.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_goal: a half of the pitch. */
public final class ItemMatchGoalBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Shares its name with the contentLayout of ItemMatchFormationItemBinding but is a FrameLayout
     * here, not a LinearLayout, so the two fields cannot be held in one LinearLayout variable.
     */
    public final FrameLayout contentLayout;

    private ItemMatchGoalBinding(FrameLayout rootView, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ItemMatchGoalBinding bind(@NonNull View view) {
        int id;
        id = R.id.contentLayout;
        FrameLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) throw missing(view, id);
        // A root that is not a FrameLayout throws ClassCastException here, once the child was
        // found.
        return new ItemMatchGoalBinding((FrameLayout) view, contentLayout);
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
