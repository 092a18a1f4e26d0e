/*
 * Gives typed access to the team overview's views and the zero-state include. bind checks
 * swipeRefresh, recyclerView, progress and zeroState in that order, throwing at the first absent
 * id. It then binds the include's own views through IncludeBinding and casts the root to
 * FrameLayout.
 */
package etalon.sports.ru.team.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.IncludeBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_team: the team overview list under pull-to-refresh, its progress and the zero-state include. */
public final class FragmentTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Kept as a plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View progress;
  /**
   * A nested binding that bind builds from the zeroState view, so its children are looked up once,
   * there.
   */
  @NonNull
  public final IncludeBinding zeroState;

  private FragmentTeamBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull View progress, @NonNull IncludeBinding zeroState) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.zeroState = zeroState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // Reused for each lookup, so the throw beside it reports the id that failed.
    int id;
    id = R.id.swipeRefresh;
    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
    if (swipeRefresh == null) throw missing(rootView, id);
    id = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) throw missing(rootView, id);
    id = R.id.progress;
    View progress = ViewBindings.findChildViewById(rootView, id);
    if (progress == null) throw missing(rootView, id);
    id = R.id.zeroState;
    View zeroStateView = ViewBindings.findChildViewById(rootView, id);
    if (zeroStateView == null) throw missing(rootView, id);
    // Runs only after the zeroState view is found, so an absent include is reported by missing
    // rather than from inside IncludeBinding.
    IncludeBinding zeroState = IncludeBinding.bind(zeroStateView);
    // A root that is not a FrameLayout throws ClassCastException here, after every lookup
    // succeeds.
    return new FragmentTeamBinding((FrameLayout) rootView, swipeRefresh, recyclerView, progress, zeroState);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
