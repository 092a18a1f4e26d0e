/*
 * Binds a chat row's layout. bind looks up four required child views under a LinearLayout root and
 * stores them in public final fields, and getRoot returns the root. The lookups run in a fixed
 * order and stop at the first absent view, which is raised as a NullPointerException naming its
 * resource. Callers then read the fields instead of searching the tree again.
 */
package app.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_chat_guest_message: another user's message: their icon, nickname and status, the report button. */
public final class ItemChatBinding implements ViewBinding {
    /**
     * This field stays private and is reached only through getRoot, which narrows the ViewBinding
     * return type to LinearLayout.
     */
    private final LinearLayout rootView;
    public final ImageView iconFirst;
    public final TextView valueFirst;
    public final TextView txtStatus;
    public final ImageView imgComplaint;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found non-null.
     */
    private ItemChatBinding(LinearLayout rootView, ImageView iconFirst, TextView valueFirst, TextView txtStatus, ImageView imgComplaint) {
        this.rootView = rootView;
        this.iconFirst = iconFirst;
        this.valueFirst = valueFirst;
        this.txtStatus = txtStatus;
        this.imgComplaint = imgComplaint;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemChatBinding bind(@NonNull View view) {
        // The one variable is reused for every lookup, so the id passed to missing is always the
        // id of the view that failed.
        int id;
        id = R.id.iconFirst;
        ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconFirst == null) throw missing(view, id);
        id = R.id.valueFirst;
        TextView valueFirst = (TextView) ViewBindings.findChildViewById(view, id);
        if (valueFirst == null) throw missing(view, id);
        id = R.id.txtStatus;
        TextView txtStatus = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtStatus == null) throw missing(view, id);
        id = R.id.imgComplaint;
        ImageView imgComplaint = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgComplaint == null) throw missing(view, id);
        // The root itself is cast, so a root that is not a LinearLayout fails with
        // ClassCastException even when all four children were found.
        return new ItemChatBinding((LinearLayout) view, iconFirst, valueFirst, txtStatus, imgComplaint);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
