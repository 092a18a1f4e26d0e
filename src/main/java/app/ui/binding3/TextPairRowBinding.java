/*
 * Binds a two-column text row whose root LinearLayout also serves as the container field. inflate
 * builds the row from LayoutIds.textPairRow, optionally attaches it to parent, and hands it to
 * bind. bind casts the root and then looks up the left and right text views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.LayoutIds;
import app.match.ViewIds;

public final class TextPairRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private TextPairRowBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.root = root;
    this.container = container;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static TextPairRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // attaching it. Attaching is done below with addView, only on request.
    View root = inflater.inflate(LayoutIds.textPairRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      // Same object as root. The cast happens before the lookups, so a root that is not a
      // LinearLayout throws ClassCastException first.
      LinearLayout container = (LinearLayout) rootView;
      id = ViewIds.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = ViewIds.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new TextPairRowBinding((LinearLayout) rootView, container, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
