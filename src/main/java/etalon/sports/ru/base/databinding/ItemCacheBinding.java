/*
 * Binds a cache notice row: its text view and its notify button, both required. bind checks them
 * in order, text first, so when both are absent only textView is reported. missing builds the
 * exception and bind throws it.
 */
package etalon.sports.ru.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_cache: the cached-data notice and its notify button. */
public final class ItemCacheBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textView;
    public final Button btnNotify;

    private ItemCacheBinding(LinearLayout rootView, TextView textView, Button btnNotify) {
        this.rootView = rootView;
        this.textView = textView;
        this.btnNotify = btnNotify;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemCacheBinding bind(@NonNull View view) {
        int id;
        id = R.id.textView;
        // The generic return type is inferred from the variable, so no cast is written. A view of
        // another class under this id still fails with ClassCastException at this assignment.
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) throw missing(view, id);
        id = R.id.btnNotify;
        Button btnNotify = ViewBindings.findChildViewById(view, id);
        if (btnNotify == null) throw missing(view, id);
        return new ItemCacheBinding((LinearLayout) view, textView, btnNotify);
    }

    /**
     * This method only builds the exception and the caller throws it. The message carries the full
     * resource name, e.g. "…:id/btnNotify".
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
