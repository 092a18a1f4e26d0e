/*
 * Keeps the text view of one inflated row, looked up once in bind. If it is absent, bind throws
 * before constructing anything. Otherwise the row, cast to LinearLayout, becomes the root that
 * getRoot returns.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_developer_firebase_id: the installation id. */
public final class ItemDeveloperFirebaseIdBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtId;

    private ItemDeveloperFirebaseIdBinding(LinearLayout rootView, TextView txtId) {
        this.rootView = rootView;
        this.txtId = txtId;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemDeveloperFirebaseIdBinding bind(@NonNull View view) {
        int id;
        id = R.id.txtId;
        TextView txtId = (TextView) ViewBindings.findChildViewById(view, id);
        // Because of this check, txtId is never null on a bound instance.
        if (txtId == null) throw missing(view, id);
        // The row's outermost view must be a LinearLayout, or this cast throws.
        return new ItemDeveloperFirebaseIdBinding((LinearLayout) view, txtId);
    }

    /**
     * The resource name is read from the view's own Resources at the moment of failure.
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
