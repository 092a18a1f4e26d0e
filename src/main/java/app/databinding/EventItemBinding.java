/*
 * Holds direct references to the four child views of the event_item layout and to its LinearLayout
 * root, so a row can be filled without repeated lookups. inflate() builds the view tree and hands
 * it to bind(), which looks up each child by id and fails fast with a NullPointerException naming
 * the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of event_item: one analytics log line, its screen and properties below. */
public final class EventItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtTitle;
    public final LinearLayout llScreenAndProperties;
    public final TextView txtScreen;
    public final TextView txtProperties;

    private EventItemBinding(LinearLayout rootView, TextView txtTitle, LinearLayout llScreenAndProperties, TextView txtScreen, TextView txtProperties) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.llScreenAndProperties = llScreenAndProperties;
        this.txtScreen = txtScreen;
        this.txtProperties = txtProperties;
    }

    @NonNull
    public static EventItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when attachToParent is true; in that case parent
        // must be non-null.
        View root = inflater.inflate(R.layout.event_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static EventItemBinding bind(@NonNull View view) {
        // id holds the id currently being looked up, so missing() can name it.
        int id;
        id = R.id.txtTitle;
        TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtTitle == null) throw missing(view, id);
        id = R.id.llScreenAndProperties;
        LinearLayout llScreenAndProperties = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llScreenAndProperties == null) throw missing(view, id);
        id = R.id.txtScreen;
        TextView txtScreen = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtScreen == null) throw missing(view, id);
        id = R.id.txtProperties;
        TextView txtProperties = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtProperties == null) throw missing(view, id);
        // The root itself is cast to LinearLayout, so binding a view whose root is another type
        // throws a ClassCastException.
        return new EventItemBinding((LinearLayout) view, txtTitle, llScreenAndProperties, txtScreen, txtProperties);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the numeric id into its full resource name for the message.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
