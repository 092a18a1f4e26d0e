/*
 * Wraps a row layout whose root is a LinearLayout. The static bind method looks up four required
 * child views by id, in a fixed order. If all are found it stores them with the root in a new
 * instance; otherwise it throws an exception naming the first id that is absent. After bind
 * returns, callers only read the public view fields and getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.ViewIds;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once an object exists.
 */
public final class LoadingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final TextView itemSubtitleText;

  private LoadingRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView itemTitleText,
      @NonNull TextView itemSubtitleText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLayout = itemLayout;
    this.itemTitleText = itemTitleText;
    this.itemSubtitleText = itemSubtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id that failed. For example, if the title view is absent, the subtitle is never searched
    // and the message names the title's resource.
    missingId: {
      id = ViewIds.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = ViewIds.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = ViewIds.itemTitleText;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = ViewIds.itemSubtitleText;
      TextView itemSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, and it runs
      // only after all four children have been found.
      return new LoadingRowBinding((LinearLayout) rootView, itemImage, itemLayout, itemTitleText,
          itemSubtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
