/*
 * Binds a screen layout rooted in a ConstraintLayout that holds an included header, a ProgressBar,
 * a RecyclerView and a SwipeRefreshLayout. bind resolves these in order and stops with a
 * NullPointerException naming the first missing ID. The included header is wrapped by
 * IncludeBinding.bind before the next lookup.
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

public final class FeedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds a nested binding, not a View. The header's own views are reached through that object.
   */
  @NonNull
  public final IncludeBinding headerInclude;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FeedListBinding(@NonNull ConstraintLayout root, @NonNull IncludeBinding headerInclude,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refresh) {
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
  public static FeedListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.headerInclude;
      View binding_headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (binding_headerInclude == null) {
        break missingId;
      }
      // Runs before progress is looked up, so anything thrown while binding the include surfaces
      // ahead of a missing-view error for later children.
      IncludeBinding headerInclude = IncludeBinding.bind(binding_headerInclude);

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Uses ViewIds.feedRecycler, while RefreshableListBinding looks up its recycler under
      // ViewIds.listRecycler. Apart from that, the two classes resolve the same IDs in the same
      // order.
      id = ViewIds.feedRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FeedListBinding((ConstraintLayout) rootView, headerInclude, progress, recycler,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
