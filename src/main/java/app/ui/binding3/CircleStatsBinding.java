/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps direct references to its two
 * icons, three CircleProgressbar views and four text views. Callers pass an already inflated view
 * to the static bind method. bind looks up each child by ID in a fixed order and either returns a
 * fully populated binding or throws at the first absent view. Every exposed reference is final and
 * set once, so a binding stays tied to the view tree it was built from.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.CircleProgressbar;

import app.match.ViewIds;

public final class CircleStatsBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. getRoot returns it, satisfying ViewBinding with a
   * narrower return type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CircleProgressbar firstCircle;

  @NonNull
  public final CircleProgressbar secondCircle;

  @NonNull
  public final CircleProgressbar thirdCircle;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView footnote;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CircleStatsBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull CircleProgressbar firstCircle,
      @NonNull CircleProgressbar secondCircle, @NonNull CircleProgressbar thirdCircle,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView footnote) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstCircle = firstCircle;
    this.secondCircle = secondCircle;
    this.thirdCircle = thirdCircle;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.footnote = footnote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups run leftIcon, rightIcon, the three circles, the three labels, then footnote. If
   * firstCircle and footnote are both absent, the exception names firstCircle, because the search
   * stops at the first gap.
   */
  @NonNull
  public static CircleStatsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Each break leaves this labeled block with id still holding the ID just tried, which is how
    // the code after the block learns which view was absent. The local String below reuses the
    // name, which Java allows because labels have their own namespace.
    missingId: {
      id = ViewIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.firstCircle;
      CircleProgressbar firstCircle = ViewBindings.findChildViewById(rootView, id);
      if (firstCircle == null) {
        break missingId;
      }

      id = ViewIds.secondCircle;
      CircleProgressbar secondCircle = ViewBindings.findChildViewById(rootView, id);
      if (secondCircle == null) {
        break missingId;
      }

      id = ViewIds.thirdCircle;
      CircleProgressbar thirdCircle = ViewBindings.findChildViewById(rootView, id);
      if (thirdCircle == null) {
        break missingId;
      }

      id = ViewIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds.footnote;
      TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every child was found.
      return new CircleStatsBinding((ConstraintLayout) rootView, leftIcon, rightIcon, firstCircle,
          secondCircle, thirdCircle, firstLabel, secondLabel, thirdLabel, footnote);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
