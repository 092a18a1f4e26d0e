/*
 * Binds a two-view header with a LinearLayout root: a separator looked up as a plain View and a
 * TextView heading. The first missing id raises a NullPointerException that names it.
 */
package app.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import of.ResourceIds;

public final class HeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A plain View, so no cast is applied and any widget type under this id is accepted.
   */
  public final View separatorView;

  public final TextView headingText;

  private HeaderBinding(LinearLayout rootView, View separatorView,
      TextView headingText) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.headingText = headingText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the separator first, so if both ids are missing the message names only the separator.
   * Here no field aliases the root, so the LinearLayout cast happens only in the return statement.
   * A wrong root type therefore fails with ClassCastException only after both children are found.
   */
  public static HeaderBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first missing view.
    missingId: {
      id = ResourceIds.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.headingLabel;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      return new HeaderBinding((LinearLayout) rootView, separatorView, headingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
