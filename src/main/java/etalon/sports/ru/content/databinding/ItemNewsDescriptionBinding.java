/*
 * Wraps a row whose root is a FrameLayout holding one TextView, found once by id so the row holder
 * keeps a direct reference. bind casts the root and the child, so a layout with other view types
 * fails with a ClassCastException instead of a missing-view error.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of an article lead row (item_news_description); bind fails on the first missing view. */
public final class ItemNewsDescriptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView description;

    private ItemNewsDescriptionBinding(FrameLayout rootView, TextView description) {
        this.rootView = rootView;
        this.description = description;
    }

    @NonNull
    public static ItemNewsDescriptionBinding bind(@NonNull View view) {
        // Arguments run left to right: the root is cast first, then the child is looked up, so a
        // wrong root type fails before any search.
        return new ItemNewsDescriptionBinding((FrameLayout) view, (TextView) required(view, R.id.description));
    }

    /**
     * Only views below the root are searched. When the id is absent, the exception names it in its
     * package:type/entry form.
     */
    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
