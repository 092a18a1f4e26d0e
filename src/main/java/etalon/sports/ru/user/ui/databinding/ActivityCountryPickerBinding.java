/*
 * Binds the country picker screen: bind looks up the search field, the country list and the
 * progress bar under the inflated root and wraps them with that root. The screen reaches its views
 * through these typed final fields.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of activity_country_picker; bind fails on the first missing view. */
public final class ActivityCountryPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progress;

    private ActivityCountryPickerBinding(LinearLayout rootView, EditText editSearch, RecyclerView list, ProgressBar progress) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.list = list;
        this.progress = progress;
    }

    @NonNull
    public static ActivityCountryPickerBinding bind(@NonNull View view) {
        // Java evaluates the arguments left to right, so the root cast runs first and the lookups
        // follow in field order. The first missing id throws, and the rest are not looked up.
        return new ActivityCountryPickerBinding((LinearLayout) view, (EditText) required(view, R.id.editSearch),
                (RecyclerView) required(view, R.id.list), (ProgressBar) required(view, R.id.progress));
    }

    private static View required(View view, int id) {
        // Searches the root's descendants but not the root itself.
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
