/*
 * Gives the match list screen typed, final references to its app bar, season controls, match list,
 * refresh container, progress bar, button and empty-state include. It takes them from a view that
 * already holds the layout. The static bind resolves each child by id in field order and throws a
 * NullPointerException naming the first absent one, so a partly matching layout never yields a
 * half-filled object. The empty-state include is wrapped in its own ViewZeroBinding. After bind
 * nothing is looked up again: callers read the fields, and getRoot returns the same root view cast
 * to CoordinatorLayout.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import etalon.sports.ru.match.databinding.ViewZeroBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_match_list: the matches tab: seasons, tournament chips and the match list. */
public final class FragmentMatchListBinding implements ViewBinding {
    /**
     * Private, so getRoot, which returns it with its concrete CoordinatorLayout type, is the one
     * way to reach the root.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appbar;
    public final Spinner spinnerSeason;
    public final HorizontalScrollView chipContainer;
    public final ChipGroup seasonGroup;
    public final View divider;
    public final ProgressBar progress;
    /**
     * Holds the binding of the included layout, not the included view itself; the include's own
     * views are reached through this object.
     */
    public final ViewZeroBinding zeroView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvMatch;
    public final FloatingActionButton fab;

    /**
     * Private: the only path to an instance is bind, which checks that every argument is non-null
     * before calling here.
     */
    private FragmentMatchListBinding(CoordinatorLayout rootView, AppBarLayout appbar, Spinner spinnerSeason, HorizontalScrollView chipContainer, ChipGroup seasonGroup, View divider, ProgressBar progress, ViewZeroBinding zeroView, SwipeRefreshLayout swipeRefresh, RecyclerView rvMatch, FloatingActionButton fab) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.spinnerSeason = spinnerSeason;
        this.chipContainer = chipContainer;
        this.seasonGroup = seasonGroup;
        this.divider = divider;
        this.progress = progress;
        this.zeroView = zeroView;
        this.swipeRefresh = swipeRefresh;
        this.rvMatch = rvMatch;
        this.fab = fab;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentMatchListBinding bind(@NonNull View view) {
        // One local is reused for every id, so whichever lookup fails, missing() receives that
        // same id; for example, with appbar present but spinnerSeason absent, the first check
        // passes and the second throws naming spinnerSeason.
        int id;
        id = R.id.appbar;
        // The generic result is cast to the local's declared type at assignment, so a view that
        // has this id but another class throws ClassCastException here instead of being reported
        // as missing.
        AppBarLayout appbar = ViewBindings.findChildViewById(view, id);
        if (appbar == null) throw missing(view, id);
        id = R.id.spinnerSeason;
        Spinner spinnerSeason = ViewBindings.findChildViewById(view, id);
        if (spinnerSeason == null) throw missing(view, id);
        id = R.id.chipContainer;
        HorizontalScrollView chipContainer = ViewBindings.findChildViewById(view, id);
        if (chipContainer == null) throw missing(view, id);
        id = R.id.seasonGroup;
        ChipGroup seasonGroup = ViewBindings.findChildViewById(view, id);
        if (seasonGroup == null) throw missing(view, id);
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) throw missing(view, id);
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(view, id);
        if (progress == null) throw missing(view, id);
        id = R.id.zeroView;
        // The include is first found as a plain View and null-checked like the others, so its
        // absence is reported with the zeroView id before ViewZeroBinding.bind is ever called.
        View zeroViewView = ViewBindings.findChildViewById(view, id);
        if (zeroViewView == null) throw missing(view, id);
        ViewZeroBinding zeroView = ViewZeroBinding.bind(zeroViewView);
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
        if (swipeRefresh == null) throw missing(view, id);
        id = R.id.rvMatch;
        RecyclerView rvMatch = ViewBindings.findChildViewById(view, id);
        if (rvMatch == null) throw missing(view, id);
        id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
        if (fab == null) throw missing(view, id);
        // The root is cast only after every lookup succeeded, so a root that is not a
        // CoordinatorLayout fails here with ClassCastException even when all ten children were
        // found.
        return new FragmentMatchListBinding((CoordinatorLayout) view, appbar, spinnerSeason, chipContainer, seasonGroup, divider, progress, zeroView, swipeRefresh, rvMatch, fab);
    }

    /**
     * getResourceName turns the numeric id into its full resource name for the message, and itself
     * throws Resources.NotFoundException if the id is unknown to the view's resources.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the view passed to bind with the cast already done, so callers need no cast of their
     * own.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
