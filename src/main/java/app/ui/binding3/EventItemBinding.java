/*
 * Binds a list-item layout rooted in a ConstraintLayout to its indicator view, its icon and two
 * text views. The static bind checks the four children in order and throws NullPointerException
 * naming the first one absent. Otherwise the private constructor stores them as final fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.ViewIds;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as a plain View and found under ViewIds.separator rather than an ID named after the
   * field, so the layout must keep that ID on this view.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  private EventItemBinding(@NonNull ConstraintLayout root, @NonNull View indicator,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView detailText) {
    this.root = root;
    this.indicator = indicator;
    this.icon = icon;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.separator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root type is not checked until
      // this cast.
      return new EventItemBinding((ConstraintLayout) rootView, indicator, icon, titleText,
          detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
