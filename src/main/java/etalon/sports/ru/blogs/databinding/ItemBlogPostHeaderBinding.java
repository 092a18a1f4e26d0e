/*
 * Wraps a layout with a single text. bind finds the TextView with id textView under the
 * FrameLayout root via required, which throws a NullPointerException naming the id when it is
 * absent.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a row or screen layout; bind fails on the first missing view. */
public final class ItemBlogPostHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    private ItemBlogPostHeaderBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static ItemBlogPostHeaderBinding bind(@NonNull View view) {
        // The arguments run left to right, so the root is cast to FrameLayout before the text
        // lookup. A root of another type throws ClassCastException even when textView exists.
        return new ItemBlogPostHeaderBinding((FrameLayout) view, (TextView) required(view, R.id.textView));
    }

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
