/*
 * Wraps a layout that is a single TextView. bind casts the given view and stores it both as root
 * and as textView, with no child lookups.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView textView;

  private LabelBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null would reach the constructor.
    // Here it throws NullPointerException with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new LabelBinding((TextView) rootView, textView);
  }
}
