/*
 * Binds the main screen, whose root must be a ConstraintLayout. The bind method makes eighteen id
 * lookups in a fixed order, covering a floating action button, an included app bar, an input
 * field, three icons, panels, a CoordinatorLayout, three progress bars, a RecyclerView, a toolbar
 * and three labels. The included app bar view is handed straight to IncludeBinding.bind, and the
 * binding it returns is stored in place of the raw view. panelMain is the root itself rather than
 * a looked-up child. The first id that yields no child stops the search and throws a
 * NullPointerException naming it, so a returned binding holds no null view.
 */
package app.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.IncludeBinding;
import of.ResourceIds;

public final class MainScreenBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the narrowed ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final FloatingActionButton fabAdd;

  /**
   * Holds the result of IncludeBinding.bind on the included view, not the included view.
   */
  public final IncludeBinding appBarBinding;

  public final EditText inputField;

  /**
   * Filled from ResourceIds.badgeIcon; the other two icons use secondaryIcon and tertiaryIcon.
   */
  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  public final ImageView iconTertiary;

  public final ConstraintLayout panelTop;

  /**
   * Assigned from the root in bind, so it is the same object that getRoot returns.
   */
  public final ConstraintLayout panelMain;

  public final CoordinatorLayout coordinator;

  public final ConstraintLayout panelBottom;

  /**
   * Filled from ResourceIds.loadingProgress, the same id that RefreshListBinding uses for
   * progressLoad.
   */
  public final ProgressBar progressPrimary;

  public final ProgressBar progressSecondary;

  public final ProgressBar progressTertiary;

  public final RecyclerView recyclerList;

  public final ConstraintLayout emptyPanel;

  /**
   * Typed as the androidx.appcompat Toolbar from the imports, so the cast in bind fails for a view
   * of another Toolbar class.
   */
  public final Toolbar topToolbar;

  public final TextView labelPrimary;

  public final TextView labelSecondary;

  public final TextView labelTertiary;

  /**
   * Private, so the only way to get an instance is through bind, once all eighteen lookups have
   * passed.
   */
  private MainScreenBinding(ConstraintLayout rootView, FloatingActionButton fabAdd,
      IncludeBinding appBarBinding, EditText inputField, ImageView iconPrimary,
      ImageView iconSecondary, ImageView iconTertiary,
      ConstraintLayout panelTop, ConstraintLayout panelMain,
      CoordinatorLayout coordinator, ConstraintLayout panelBottom,
      ProgressBar progressPrimary, ProgressBar progressSecondary,
      ProgressBar progressTertiary, RecyclerView recyclerList,
      ConstraintLayout emptyPanel, Toolbar topToolbar, TextView labelPrimary,
      TextView labelSecondary, TextView labelTertiary) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.appBarBinding = appBarBinding;
    this.inputField = inputField;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.panelTop = panelTop;
    this.panelMain = panelMain;
    this.coordinator = coordinator;
    this.panelBottom = panelBottom;
    this.progressPrimary = progressPrimary;
    this.progressSecondary = progressSecondary;
    this.progressTertiary = progressTertiary;
    this.recyclerList = recyclerList;
    this.emptyPanel = emptyPanel;
    this.topToolbar = topToolbar;
    this.labelPrimary = labelPrimary;
    this.labelSecondary = labelSecondary;
    this.labelTertiary = labelTertiary;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order of the fields. A layout that lacks, say, ResourceIds.coordinator gets
   * through the button, app bar, input, icons and top panel, then stops with id at coordinator,
   * and the later panels, bars, list, toolbar and labels are never looked up.
   */
  public static MainScreenBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first missing view.
    missingId: {
      id = ResourceIds.addButton;
      FloatingActionButton fabAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = ResourceIds.appBarInclude;
      View appBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (appBarBinding == null) {
        break missingId;
      }
      // Called as soon as the include is found and before inputField is looked up, so anything
      // IncludeBinding.bind throws comes before any later missing-view error.
      IncludeBinding binding_appBarBinding = IncludeBinding.bind(appBarBinding);

      id = ResourceIds.inputField;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.badgeIcon;
      ImageView iconPrimary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = ResourceIds.secondaryIcon;
      ImageView iconSecondary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryIcon;
      ImageView iconTertiary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTertiary == null) {
        break missingId;
      }

      id = ResourceIds.topPanel;
      ConstraintLayout panelTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTop == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, and only after
      // the seven lookups before it succeed.
      ConstraintLayout panelMain = (ConstraintLayout) rootView;

      id = ResourceIds.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = ResourceIds.bottomPanel;
      ConstraintLayout panelBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = ResourceIds.loadingProgress;
      ProgressBar progressPrimary = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPrimary == null) {
        break missingId;
      }

      id = ResourceIds.secondaryProgress;
      ProgressBar progressSecondary = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSecondary == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryProgress;
      ProgressBar progressTertiary = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressTertiary == null) {
        break missingId;
      }

      id = ResourceIds.recyclerList;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ResourceIds.emptyPanel;
      ConstraintLayout emptyPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // The toolbar is found by id in rootView's children, separately from whatever
      // IncludeBinding.bind resolved inside the included app bar.
      Toolbar topToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = ResourceIds.primaryLabel;
      TextView labelPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPrimary == null) {
        break missingId;
      }

      id = ResourceIds.secondaryLabel;
      TextView labelSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSecondary == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryLabel;
      TextView labelTertiary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTertiary == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as panelMain, and
      // binding_appBarBinding takes the place of the raw included view.
      return new MainScreenBinding((ConstraintLayout) rootView, fabAdd, binding_appBarBinding, inputField,
          iconPrimary, iconSecondary, iconTertiary, panelTop, panelMain, coordinator, panelBottom,
          progressPrimary, progressSecondary, progressTertiary, recyclerList, emptyPanel, topToolbar,
          labelPrimary, labelSecondary, labelTertiary);
    }
    // Reached only by a break, with id still set to the failed lookup; getResourceName expands it
    // to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
