/*
 * Binds a LinearLayout-rooted screen whose one required child is a RecyclerView. bind stops with a
 * NullPointerException naming the id if the list is absent.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_analytics: the analytics log. */
public final class FragmentAnalyticsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recycler;

    private FragmentAnalyticsBinding(LinearLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentAnalyticsBinding bind(@NonNull View view) {
        int id;
        id = R.id.recycler;
        // The RecyclerView cast applies to whatever view carries the id, so another widget type
        // fails with ClassCastException instead of the missing-view error.
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recycler == null) throw missing(view, id);
        return new FragmentAnalyticsBinding((LinearLayout) view, recycler);
    }

    /**
     * Returns rather than throws, letting bind use it in a throw statement; the message names the
     * id's resource.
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
