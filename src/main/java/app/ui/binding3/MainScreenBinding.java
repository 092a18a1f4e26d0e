/*
 * Binds the main screen layout, rooted in a CoordinatorLayout, to its app bar, filter scroll,
 * included bar, content view, floating action button, progress bar, list, chip group, spinner,
 * refresh layout and toolbar. bind walks these in a fixed order and wraps the included bar with
 * IncludeBinding.bind as soon as it is found. It throws NullPointerException naming the first
 * absent ID. Otherwise the private constructor stores all eleven as final fields, with the root
 * reachable through getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.IncludeBinding;
import app.match.ViewIds;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HorizontalScrollView filterScroll;

  /**
   * Found under ViewIds.headerInclude, the same ID that FeedListBinding and RefreshableListBinding
   * use for their header.
   */
  @NonNull
  public final IncludeBinding includedBar;

  /**
   * Resolved from ViewIds.separator, so the layout must give that ID to the view meant here.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  private MainScreenBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull HorizontalScrollView filterScroll, @NonNull IncludeBinding includedBar,
      @NonNull View contentView, @NonNull FloatingActionButton fab, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull ChipGroup chipGroup, @NonNull Spinner spinner,
      @NonNull SwipeRefreshLayout refresh, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.filterScroll = filterScroll;
    this.includedBar = includedBar;
    this.contentView = contentView;
    this.fab = fab;
    this.progress = progress;
    this.recycler = recycler;
    this.chipGroup = chipGroup;
    this.spinner = spinner;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Eleven lookups run in declaration order. If only spinner and toolbar are absent, the message
   * names spinner, because the block exits at the first null and toolbar is never tried.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.filterScroll;
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = ViewIds.headerInclude;
      View binding_includedBar = ViewBindings.findChildViewById(rootView, id);
      if (binding_includedBar == null) {
        break missingId;
      }
      // Wrapped immediately, before separator is looked up, so any failure inside
      // IncludeBinding.bind comes before the checks on the later views.
      IncludeBinding includedBar = IncludeBinding.bind(binding_includedBar);

      id = ViewIds.separator;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewIds.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only here is the root cast to CoordinatorLayout. A root of another type passes all lookups
      // and then throws ClassCastException.
      return new MainScreenBinding((CoordinatorLayout) rootView, appBar, filterScroll,
          includedBar, contentView, fab, progress, recycler, chipGroup, spinner, refresh, toolbar);
    }
    // id still holds the ID of the failed lookup, which is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
