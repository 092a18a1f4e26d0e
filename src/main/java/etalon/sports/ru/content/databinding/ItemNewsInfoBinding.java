/*
 * Wraps a row whose FrameLayout root holds one TextView, fetched once by id through required so
 * the holder can set its text directly. Casting in bind makes a root or child of another class
 * fail with a ClassCastException, and a missing id fails with a NullPointerException naming the
 * resource.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of an article source row (item_news_info); bind fails on the first missing view. */
public final class ItemNewsInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView infoText;

    private ItemNewsInfoBinding(FrameLayout rootView, TextView infoText) {
        this.rootView = rootView;
        this.infoText = infoText;
    }

    @NonNull
    public static ItemNewsInfoBinding bind(@NonNull View view) {
        // The root is cast before the child lookup runs, as Java evaluates arguments left to
        // right.
        return new ItemNewsInfoBinding((FrameLayout) view, (TextView) required(view, R.id.infoText));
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
