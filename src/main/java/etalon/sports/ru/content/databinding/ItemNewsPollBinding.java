/*
 * Wraps a row whose FrameLayout root holds one PollGroupView, this project's own view class, found
 * once by id through required. bind casts the found view to that class, so a layout holding
 * another view under the same id fails with a ClassCastException, while an absent id fails with a
 * NullPointerException naming it.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import etalon.sports.ru.content.ui.poll.PollGroupView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of an article poll row (item_news_poll); bind fails on the first missing view. */
public final class ItemNewsPollBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PollGroupView poll;

    private ItemNewsPollBinding(FrameLayout rootView, PollGroupView poll) {
        this.rootView = rootView;
        this.poll = poll;
    }

    @NonNull
    public static ItemNewsPollBinding bind(@NonNull View view) {
        // Root cast first, then the poll lookup, since arguments run left to right.
        return new ItemNewsPollBinding((FrameLayout) view, (PollGroupView) required(view, R.id.poll));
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
