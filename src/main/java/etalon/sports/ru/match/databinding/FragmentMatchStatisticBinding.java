/*
 * Gives the match statistics screen typed, final references to its refresh container, list,
 * progress bar and an included layout, taken from a view that already holds the layout. bind finds
 * each child by id in field order and throws a NullPointerException naming the first absent one.
 * It then wraps the include in ViewZeroBinding and only after that calls the private constructor.
 * getRoot returns the same root, cast to FrameLayout.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.match.databinding.ViewZeroBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_match_statistic: the match statistics tab. */
public final class FragmentMatchStatisticBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SwipeRefreshLayout refresh;
    public final RecyclerView recycler;
    public final ProgressBar progress;
    /**
     * Uses ViewZeroBinding, the binding type that FragmentMatchSummaryBinding uses for zeroState
     * and FragmentMatchListBinding for zeroView.
     */
    public final ViewZeroBinding headerInclude;

    private FragmentMatchStatisticBinding(FrameLayout rootView, SwipeRefreshLayout refresh, RecyclerView recycler, ProgressBar progress, ViewZeroBinding headerInclude) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.recycler = recycler;
        this.progress = progress;
        this.headerInclude = headerInclude;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentMatchStatisticBinding bind(@NonNull View view) {
        // Holds whichever id is being looked up, so each failed check hands missing() the id that
        // was actually absent.
        int id;
        id = R.id.refresh;
        SwipeRefreshLayout refresh = ViewBindings.findChildViewById(view, id);
        if (refresh == null) throw missing(view, id);
        id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) throw missing(view, id);
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(view, id);
        if (progress == null) throw missing(view, id);
        id = R.id.headerInclude;
        // The include is null-checked as a plain View first, so an absent include is reported
        // under the headerInclude id rather than from within ViewZeroBinding.bind.
        View headerIncludeView = ViewBindings.findChildViewById(view, id);
        if (headerIncludeView == null) throw missing(view, id);
        ViewZeroBinding headerInclude = ViewZeroBinding.bind(headerIncludeView);
        // The root cast comes last: a root that is not a FrameLayout throws ClassCastException
        // even if all four children were found.
        return new FragmentMatchStatisticBinding((FrameLayout) view, refresh, recycler, progress, headerInclude);
    }

    /**
     * Resolves the id to its resource name for the message; an id unknown to these resources makes
     * getResourceName throw Resources.NotFoundException instead.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
