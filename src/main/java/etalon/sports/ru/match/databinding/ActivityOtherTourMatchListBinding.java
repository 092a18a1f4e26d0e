/*
 * Holds the other-matches screen's toolbar, pull-to-refresh wrapper, list, progress bar and
 * empty-state view under a LinearLayout root. bind searches the five ids in field order and stops
 * at the first one missing. Once its root view is found, the included empty state is bound through
 * ViewZeroBinding.bind.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.match.databinding.ViewZeroBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of activity: the round's other matches. */
public final class ActivityOtherTourMatchListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycler;
    public final ProgressBar progress;
    public final ViewZeroBinding zeroState;

    private ActivityOtherTourMatchListBinding(LinearLayout rootView, Toolbar toolbar, SwipeRefreshLayout swipeRefresh, RecyclerView recycler, ProgressBar progress, ViewZeroBinding zeroState) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.recycler = recycler;
        this.progress = progress;
        this.zeroState = zeroState;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ActivityOtherTourMatchListBinding bind(@NonNull View view) {
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
        if (swipeRefresh == null) throw missing(view, id);
        id = R.id.recycler;
        // recycler is looked up from the root, not from swipeRefresh, so the search finds it
        // whether or not it sits inside the refresh layout.
        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) throw missing(view, id);
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(view, id);
        if (progress == null) throw missing(view, id);
        id = R.id.zeroState;
        View zeroStateView = ViewBindings.findChildViewById(view, id);
        if (zeroStateView == null) throw missing(view, id);
        // Only the included root is needed to build its binding, and the raw view is not kept.
        ViewZeroBinding zeroState = ViewZeroBinding.bind(zeroStateView);
        // The root must be a LinearLayout; the cast throws otherwise, after all lookups have
        // passed.
        return new ActivityOtherTourMatchListBinding((LinearLayout) view, toolbar, swipeRefresh, recycler, progress, zeroState);
    }

    /**
     * As in the other bindings, the exception is returned for bind to throw, and its message
     * resolves the id to its resource name.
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
