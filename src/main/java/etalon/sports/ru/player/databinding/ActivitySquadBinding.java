/*
 * Binds the squad screen's layout. bind finds a toolbar, a pull-to-refresh layout, a list and two
 * included layouts below a LinearLayout root, and keeps them in public final fields.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.IncludeBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of activity_squad: the toolbar, the squad list under pull-to-refresh, its progress and the zero-state include. */
public final class ActivitySquadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvSquad;
  @NonNull
  public final IncludeBinding ltSquadProgress;
  @NonNull
  public final IncludeBinding includedBinding;

  private ActivitySquadBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvSquad, @NonNull IncludeBinding ltSquadProgress, @NonNull IncludeBinding includedBinding) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.rvSquad = rvSquad;
    this.ltSquadProgress = ltSquadProgress;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ActivitySquadBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so each failed check hands missing the id that
    // was not found. Lookups go in field order and stop at the first gap.
    int id;
    id = R.id.toolbar;
    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) throw missing(rootView, id);
    id = R.id.refreshLayout;
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) throw missing(rootView, id);
    id = R.id.rvSquad;
    RecyclerView rvSquad = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rvSquad == null) throw missing(rootView, id);
    id = R.id.ltSquadProgress;
    // An include is found as a plain view and then bound as its own IncludeBinding, whose bind
    // runs its own checks on the included layout's children.
    View ltSquadProgressView = ViewBindings.findChildViewById(rootView, id);
    if (ltSquadProgressView == null) throw missing(rootView, id);
    IncludeBinding ltSquadProgress = IncludeBinding.bind(ltSquadProgressView);
    id = R.id.includedBinding;
    View includedBindingView = ViewBindings.findChildViewById(rootView, id);
    if (includedBindingView == null) throw missing(rootView, id);
    IncludeBinding includedBinding = IncludeBinding.bind(includedBindingView);
    // The root is cast to LinearLayout, so any other root type fails here with ClassCastException
    // after every child was found.
    return new ActivitySquadBinding((LinearLayout) rootView, toolbar, refreshLayout, rvSquad, ltSquadProgress, includedBinding);
  }

  /**
   * Builds rather than throws the exception, so each caller writes throw and the branch visibly
   * ends. The message names the id by its resource name.
   */
  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
