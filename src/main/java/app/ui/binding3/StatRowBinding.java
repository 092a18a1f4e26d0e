/*
 * Binds a row layout rooted in a LinearLayout to three text views for label, value and unit. bind
 * looks them up in that order and throws NullPointerException naming the first one absent.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.ViewIds;

public final class StatRowBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView unit;

  private StatRowBinding(@NonNull LinearLayout root, @NonNull TextView label, @NonNull TextView value,
      @NonNull TextView unit) {
    this.root = root;
    this.label = label;
    this.value = value;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // value is resolved under ViewIds.caption, so a missing value view is reported with the
      // caption resource name.
      id = ViewIds.caption;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = ViewIds.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all three lookups have succeeded.
      return new StatRowBinding((LinearLayout) rootView, label, value, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
