/*
 * Binds a LinearLayout-rooted settings screen with an AppCompat Toolbar and a RecyclerView. bind
 * resolves them in order and throws on the first absent id.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_developer_config: toolbar and the remote config list. */
public final class FragmentDeveloperConfigBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView rvDevConfig;

    private FragmentDeveloperConfigBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView rvDevConfig) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvDevConfig = rvDevConfig;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentDeveloperConfigBinding bind(@NonNull View view) {
        // One local id is reused for each lookup, so the throw that follows always names the id
        // just searched.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        // Reached only when the toolbar was found; with both views absent, the error names
        // toolbar.
        id = R.id.rvDevConfig;
        RecyclerView rvDevConfig = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvDevConfig == null) throw missing(view, id);
        // The LinearLayout cast comes last, after both lookups succeed.
        return new FragmentDeveloperConfigBinding((LinearLayout) view, toolbar, rvDevConfig);
    }

    /**
     * Builds the exception from the id's resource name; bind does the throwing.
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
