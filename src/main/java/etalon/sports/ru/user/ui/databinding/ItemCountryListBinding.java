/*
 * Binds one row of the country list: bind takes the row's root, requires the flag image and the
 * country name text below it, and keeps all three in final fields for the list code to fill.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of ItemCountryListBinding; bind fails on the first missing view. */
public final class ItemCountryListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgFlag;

    @NonNull
    public final TextView textCountry;

    private ItemCountryListBinding(LinearLayout rootView, ImageView imgFlag, TextView textCountry) {
        this.rootView = rootView;
        this.imgFlag = imgFlag;
        this.textCountry = textCountry;
    }

    @NonNull
    public static ItemCountryListBinding bind(@NonNull View view) {
        // The root cast runs before the lookups, and the flag is required before the name, so a
        // row missing both reports imgFlag.
        return new ItemCountryListBinding((LinearLayout) view, (ImageView) required(view, R.id.imgFlag), (TextView) required(view, R.id.textCountry));
    }

    private static View required(View view, int id) {
        // Looks among the root's children and their subtrees, not at the root itself.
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
