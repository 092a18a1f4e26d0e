/*
 * Binds an inflated row whose only child of interest is a button with the id button. bind throws
 * if that button is absent. Otherwise it wraps the row, cast to LinearLayout, which getRoot
 * returns.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_developer_reset: the clear-data button. */
public final class ItemDeveloperResetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button button;

    private ItemDeveloperResetBinding(LinearLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemDeveloperResetBinding bind(@NonNull View view) {
        int id;
        id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        // The public button field is never null on an instance, because a failed lookup throws
        // here.
        if (button == null) throw missing(view, id);
        // ClassCastException is thrown if the row's root is not a LinearLayout.
        return new ItemDeveloperResetBinding((LinearLayout) view, button);
    }

    /**
     * Looks up the resource name through the view, so the message names the id that was missing.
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
