/*
 * Wraps a row whose FrameLayout root holds one ImageView, found once by id so the holder can load
 * the picture into it directly. bind casts root and child, so a view of another class fails with a
 * ClassCastException, and required throws a NullPointerException naming any absent id.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of an article image row (item_news_image); bind fails on the first missing view. */
public final class ItemNewsImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgNews;

    private ItemNewsImageBinding(FrameLayout rootView, ImageView imgNews) {
        this.rootView = rootView;
        this.imgNews = imgNews;
    }

    @NonNull
    public static ItemNewsImageBinding bind(@NonNull View view) {
        // The root cast happens first, then the lookup, because arguments are evaluated left to
        // right.
        return new ItemNewsImageBinding((FrameLayout) view, (ImageView) required(view, R.id.imgNews));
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
