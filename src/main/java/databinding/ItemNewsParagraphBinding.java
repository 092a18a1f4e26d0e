/*
 * bind looks up the single text view below the given root through required. It keeps that view
 * together with the root, cast to FrameLayout, which getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of an article paragraph row (item_news_paragraph); bind fails on the first missing view. */
public final class ItemNewsParagraphBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView text;

    private ItemNewsParagraphBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static ItemNewsParagraphBinding bind(@NonNull View view) {
        return new ItemNewsParagraphBinding((FrameLayout) view, (TextView) required(view, R.id.text));
    }

    /**
     * Returns the child untyped so bind casts it. A view of the wrong type fails there with
     * ClassCastException, while an absent id throws NullPointerException with its resource name.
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
