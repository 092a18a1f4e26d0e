/*
 * Gives typed access to the tag screen's views: the toolbar, pull-to-refresh, news list, progress
 * bar and a nested zero-state binding. bind looks up each child through required, which throws
 * naming the first absent id. The root itself serves as both rootView and ltRoot.
 */
package etalon.sports.ru.tags.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import etalon.sports.ru.match.databinding.ViewZeroBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a row or screen layout; bind fails on the first missing view. */
public final class ActivityTagBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The same object as rootView, since bind passes the root view for both.
     */
    @NonNull
    public final CoordinatorLayout ltRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView rvNews;

    @NonNull
    public final ProgressBar progress;

    /**
     * A nested binding built from the zeroState child, so its own views are checked when this
     * binding is bound.
     */
    @NonNull
    public final ViewZeroBinding zeroState;

    private ActivityTagBinding(CoordinatorLayout rootView, CoordinatorLayout ltRoot, Toolbar toolbar, SwipeRefreshLayout swipeRefresh, RecyclerView rvNews, ProgressBar progress, ViewZeroBinding zeroState) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.rvNews = rvNews;
        this.progress = progress;
        this.zeroState = zeroState;
    }

    @NonNull
    public static ActivityTagBinding bind(@NonNull View view) {
        // Java evaluates arguments left to right, so ids are checked starting with toolbar; a view
        // that is found but has the wrong class fails its cast with ClassCastException, not the
        // missing-view error.
        return new ActivityTagBinding((CoordinatorLayout) view, (CoordinatorLayout) view, (Toolbar) required(view, R.id.toolbar), (SwipeRefreshLayout) required(view, R.id.swipeRefresh), (RecyclerView) required(view, R.id.rvNews), (ProgressBar) required(view, R.id.progress), ViewZeroBinding.bind(required(view, R.id.zeroState)));
    }

    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            // getResourceName gives the id's package:type/entry name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
