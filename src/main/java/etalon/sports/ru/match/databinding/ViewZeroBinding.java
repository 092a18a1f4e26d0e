/*
 * Holds typed references to three TextViews below a LinearLayout root: a message and two further
 * texts. bind resolves them once and is the only factory, since the constructor is private. It
 * throws on the first absent id in the order message, retry, notify, and casts the root to
 * LinearLayout for getRoot.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of layout_zero_state: the zero state laid over a screen's content. */
public final class ViewZeroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView zeroStateMessage;
    public final TextView zeroStateRetry;
    public final TextView zeroStateNotify;

    private ViewZeroBinding(LinearLayout rootView, TextView zeroStateMessage, TextView zeroStateRetry, TextView zeroStateNotify) {
        this.rootView = rootView;
        this.zeroStateMessage = zeroStateMessage;
        this.zeroStateRetry = zeroStateRetry;
        this.zeroStateNotify = zeroStateNotify;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ViewZeroBinding bind(@NonNull View view) {
        // One variable serves all lookups, so each throw passes the id that just failed.
        int id;
        id = R.id.zeroStateMessage;
        TextView zeroStateMessage = ViewBindings.findChildViewById(view, id);
        if (zeroStateMessage == null) throw missing(view, id);
        id = R.id.zeroStateRetry;
        TextView zeroStateRetry = ViewBindings.findChildViewById(view, id);
        if (zeroStateRetry == null) throw missing(view, id);
        id = R.id.zeroStateNotify;
        TextView zeroStateNotify = ViewBindings.findChildViewById(view, id);
        if (zeroStateNotify == null) throw missing(view, id);
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ViewZeroBinding((LinearLayout) view, zeroStateMessage, zeroStateRetry, zeroStateNotify);
    }

    /**
     * getResourceName gives the id's name for the message; the exception is returned, and bind
     * throws it.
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
