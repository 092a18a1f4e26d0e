/*
 * Binds a LinearLayout-rooted screen holding a single RecyclerView. bind looks it up by id and
 * reports it by resource name when absent.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_developer: the developer menu's list. */
public final class FragmentDeveloperBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentDeveloperBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentDeveloperBinding bind(@NonNull View view) {
        int id;
        // The id is held in a local so the lookup and the error message use the same value.
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) throw missing(view, id);
        // The root cast runs after the lookup, so a non-LinearLayout root fails with
        // ClassCastException only once the list has been found.
        return new FragmentDeveloperBinding((LinearLayout) view, recyclerView);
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
