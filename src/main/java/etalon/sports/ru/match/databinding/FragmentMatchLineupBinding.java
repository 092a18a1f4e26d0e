/*
 * Holds the line-up tab's views under a FrameLayout root: a LinearLayout, two checkable text
 * buttons, a pull-to-refresh list with its progress bar, and two separate empty-state views. bind
 * finds the eight ids in field order and throws at the first absent one. It binds each of the two
 * included states through ViewZeroBinding.bind.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.match.databinding.ViewZeroBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_match_lineup: the line-ups tab. */
public final class FragmentMatchLineupBinding implements ViewBinding {
    /**
     * Unlike the activity bindings, this root is a FrameLayout, and getRoot returns that type.
     */
    private final FrameLayout rootView;
    public final LinearLayout tabs;
    public final CheckedTextView schemeButton;
    public final CheckedTextView listButton;
    public final SwipeRefreshLayout refresh;
    public final RecyclerView lineupList;
    public final ProgressBar progress;
    public final ViewZeroBinding zeroState;
    /**
     * zeroState and errorState use the same binding class but separate ids, so each holds its own
     * ViewZeroBinding over a distinct view that can be shown on its own.
     */
    public final ViewZeroBinding errorState;

    private FragmentMatchLineupBinding(FrameLayout rootView, LinearLayout tabs, CheckedTextView schemeButton, CheckedTextView listButton, SwipeRefreshLayout refresh, RecyclerView lineupList, ProgressBar progress, ViewZeroBinding zeroState, ViewZeroBinding errorState) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.schemeButton = schemeButton;
        this.listButton = listButton;
        this.refresh = refresh;
        this.lineupList = lineupList;
        this.progress = progress;
        this.zeroState = zeroState;
        this.errorState = errorState;
    }

    /**
     * Expects the fragment layout's root. Passing any other view makes the searches start below
     * the wrong node.
     */
    @NonNull
    public static FragmentMatchLineupBinding bind(@NonNull View view) {
        int id;
        id = R.id.tabs;
        LinearLayout tabs = ViewBindings.findChildViewById(view, id);
        if (tabs == null) throw missing(view, id);
        id = R.id.schemeButton;
        CheckedTextView schemeButton = ViewBindings.findChildViewById(view, id);
        if (schemeButton == null) throw missing(view, id);
        id = R.id.listButton;
        CheckedTextView listButton = ViewBindings.findChildViewById(view, id);
        if (listButton == null) throw missing(view, id);
        id = R.id.refresh;
        SwipeRefreshLayout refresh = ViewBindings.findChildViewById(view, id);
        if (refresh == null) throw missing(view, id);
        id = R.id.lineupList;
        RecyclerView lineupList = ViewBindings.findChildViewById(view, id);
        if (lineupList == null) throw missing(view, id);
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(view, id);
        if (progress == null) throw missing(view, id);
        id = R.id.zeroState;
        View zeroStateView = ViewBindings.findChildViewById(view, id);
        if (zeroStateView == null) throw missing(view, id);
        // The included layout's children are bound by ViewZeroBinding.bind from the found root,
        // before the next id is searched.
        ViewZeroBinding zeroState = ViewZeroBinding.bind(zeroStateView);
        id = R.id.errorState;
        View errorStateView = ViewBindings.findChildViewById(view, id);
        if (errorStateView == null) throw missing(view, id);
        ViewZeroBinding errorState = ViewZeroBinding.bind(errorStateView);
        // The FrameLayout cast comes only after all eight lookups succeed, and it throws
        // ClassCastException for any other root.
        return new FragmentMatchLineupBinding((FrameLayout) view, tabs, schemeButton, listButton, refresh, lineupList, progress, zeroState, errorState);
    }

    /**
     * The exception is returned rather than thrown, so each null check above reads as a single
     * throw; the message uses the id's resource name.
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
