/*
 * Binds a refreshable list layout rooted in a ConstraintLayout to an included header, a
 * ProgressBar, a RecyclerView and a SwipeRefreshLayout. bind checks them in that order and wraps
 * the header with IncludeBinding.bind once it is found. It throws NullPointerException with the
 * resource name of the first missing child.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.IncludeBinding;
import app.match.ViewIds;

public final class RefreshableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A nested binding for the included header, not the header View itself.
   */
  @NonNull
  public final IncludeBinding headerInclude;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private RefreshableListBinding(@NonNull ConstraintLayout root,
      @NonNull IncludeBinding headerInclude, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh) {
    this.root = root;
    this.headerInclude = headerInclude;
    this.progress = progress;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.headerInclude;
      View binding_headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (binding_headerInclude == null) {
        break missingId;
      }
      // Runs before the progress lookup, so its own failures come ahead of any missing-child error
      // below.
      IncludeBinding headerInclude = IncludeBinding.bind(binding_headerInclude);

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The recycler is found under ViewIds.listRecycler. FeedListBinding resolves the same four
      // fields but uses ViewIds.feedRecycler at this step.
      id = ViewIds.listRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only when all four children are present. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new RefreshableListBinding((ConstraintLayout) rootView, headerInclude, progress,
          recycler, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
