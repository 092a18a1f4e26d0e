/*
 * Wraps a row whose LinearLayout root holds two TextViews, a title and a date, each found once by
 * id so the holder can set them directly. bind looks both up through required and casts root and
 * children. A wrong view type therefore fails with a ClassCastException, and an absent id with a
 * NullPointerException naming it.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of an article header row (item_news_header); bind fails on the first missing view. */
public final class ItemNewsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView dateView;

    private ItemNewsHeaderBinding(LinearLayout rootView, TextView titleView, TextView dateView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.dateView = dateView;
    }

    @NonNull
    public static ItemNewsHeaderBinding bind(@NonNull View view) {
        // Arguments run left to right: root cast, then titleView, then dateView. So when both ids
        // are absent, the error names titleView's id.
        return new ItemNewsHeaderBinding((LinearLayout) view, (TextView) required(view, R.id.titleView), (TextView) required(view, R.id.dateView));
    }

    /**
     * getResourceName turns the numeric id back into its resource name for the message.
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
    public LinearLayout getRoot() {
        return rootView;
    }
}
