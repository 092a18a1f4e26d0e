/*
 * Binds a refreshable list screen whose root must be a ConstraintLayout. The bind method first
 * finds an included app bar and wraps it with IncludeBinding.bind. It then looks up a floating
 * action button, two progress bars, a RecyclerView, a SwipeRefreshLayout and a toolbar by id.
 * contentPanel is the root itself. Each lookup is null-checked before the next, and the first
 * missing id raises a NullPointerException that names it.
 */
package app.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.IncludeBinding;
import of.ResourceIds;

public final class RefreshListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds what IncludeBinding.bind returns for the included view, not the view.
   */
  public final IncludeBinding appBarBinding;

  public final FloatingActionButton fabRefresh;

  /**
   * Assigned from the root in bind, so it is the object getRoot returns.
   */
  public final ConstraintLayout contentPanel;

  public final ProgressBar progressLoad;

  public final ProgressBar progressMore;

  /**
   * Typed as RecyclerView despite its name; the cast in bind requires a RecyclerView under
   * ResourceIds.listView.
   */
  public final RecyclerView listView;

  /**
   * Must be an androidx SwipeRefreshLayout; a view of any other class under this id fails the cast
   * with ClassCastException.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final Toolbar toolbar;

  private RefreshListBinding(ConstraintLayout rootView,
      IncludeBinding appBarBinding, FloatingActionButton fabRefresh,
      ConstraintLayout contentPanel, ProgressBar progressLoad,
      ProgressBar progressMore, RecyclerView listView,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarBinding = appBarBinding;
    this.fabRefresh = fabRefresh;
    this.contentPanel = contentPanel;
    this.progressLoad = progressLoad;
    this.progressMore = progressMore;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Makes seven id lookups in field order. For example, if ResourceIds.loadMoreProgress is absent,
   * the app bar, button and loading bar are found, id stays at loadMoreProgress, and the list,
   * swipe layout and toolbar are never looked up.
   */
  public static RefreshListBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first missing view.
    missingId: {
      id = ResourceIds.appBarInclude;
      View appBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (appBarBinding == null) {
        break missingId;
      }
      // Runs before the button lookup, so a failure inside IncludeBinding.bind is raised ahead of
      // any later missing view.
      IncludeBinding binding_appBarBinding = IncludeBinding.bind(appBarBinding);

      id = ResourceIds.refreshButton;
      FloatingActionButton fabRefresh = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabRefresh == null) {
        break missingId;
      }

      // The root cast happens after the app bar and button lookups and throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout contentPanel = (ConstraintLayout) rootView;

      id = ResourceIds.loadingProgress;
      ProgressBar progressLoad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = ResourceIds.loadMoreProgress;
      ProgressBar progressMore = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressMore == null) {
        break missingId;
      }

      id = ResourceIds.listView;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed as both rootView and contentPanel.
      return new RefreshListBinding((ConstraintLayout) rootView, binding_appBarBinding, fabRefresh,
          contentPanel, progressLoad, progressMore, listView, swipeRefresh, toolbar);
    }
    // id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
