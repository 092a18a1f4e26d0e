/*
 * Binds a search bar layout whose root must be a ConstraintLayout. It makes five id lookups in
 * order: a subtitle, a divider, a search field, a toolbar and a count label. The text views are
 * cast to AppCompat types rather than the platform TextView and EditText. contentLayout is the
 * root itself. The first missing id stops the search and throws a NullPointerException naming it.
 */
package app.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import of.ResourceIds;

public final class SearchBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the cast in bind fails for a view under this id that is not an
   * AppCompatTextView.
   */
  public final AppCompatTextView subtitleView;

  /**
   * A plain View, so no cast is applied to it.
   */
  public final View dividerView;

  public final AppCompatEditText searchField;

  /**
   * Assigned from the root in bind, so it is the object getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  public final Toolbar toolbar;

  public final AppCompatTextView countView;

  private SearchBarBinding(ConstraintLayout rootView,
      AppCompatTextView subtitleView, View dividerView,
      AppCompatEditText searchField, ConstraintLayout contentLayout,
      Toolbar toolbar, AppCompatTextView countView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.searchField = searchField;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.countView = countView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up subtitle, divider and field, casts the root, then looks up toolbar and count label.
   * If both the divider and count ids are missing, only the divider is named, because the break
   * comes before the later lookups.
   */
  public static SearchBarBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first missing view.
    missingId: {
      id = ResourceIds.searchSubtitle;
      AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.searchDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.searchField;
      AppCompatEditText searchField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and only after the first
      // three lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.countLabel;
      AppCompatTextView countView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, subtitleView, dividerView, searchField,
          contentLayout, toolbar, countView);
    }
    // Reached only by a break; id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
