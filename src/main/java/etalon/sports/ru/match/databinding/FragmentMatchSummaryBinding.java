/*
 * Gives the match summary screen typed, final references to its refresh container, list, progress
 * bar and an included empty-state layout, taken from a view that already holds the layout. bind
 * looks each child up by id and stops at the first absent one with a NullPointerException. It
 * wraps the include in ViewZeroBinding and passes everything to the private constructor. getRoot
 * returns the root cast to FrameLayout.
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

/** Binding of fragment_match_summary: the match summary tab. */
public final class FragmentMatchSummaryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SwipeRefreshLayout refresh;
    public final RecyclerView recycler;
    public final ProgressBar progress;
    /**
     * The binding of the included layout rather than the included view; its inner views are
     * reached through it.
     */
    public final ViewZeroBinding zeroState;

    private FragmentMatchSummaryBinding(FrameLayout rootView, SwipeRefreshLayout refresh, RecyclerView recycler, ProgressBar progress, ViewZeroBinding zeroState) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.recycler = recycler;
        this.progress = progress;
        this.zeroState = zeroState;
    }

    /**
     * Checks run in field order and stop at the first failure: with refresh found but recycler
     * absent, the second check throws and progress and zeroState are never searched.
     */
    @NonNull
    public static FragmentMatchSummaryBinding bind(@NonNull View view) {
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
        id = R.id.zeroState;
        // Found as a plain View and checked before the nested bind, so a missing include is
        // reported with the zeroState id.
        View zeroStateView = ViewBindings.findChildViewById(view, id);
        if (zeroStateView == null) throw missing(view, id);
        ViewZeroBinding zeroState = ViewZeroBinding.bind(zeroStateView);
        // A root that is not a FrameLayout throws ClassCastException here, after all child lookups
        // have passed.
        return new FragmentMatchSummaryBinding((FrameLayout) view, refresh, recycler, progress, zeroState);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the view given to bind, already typed as FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
