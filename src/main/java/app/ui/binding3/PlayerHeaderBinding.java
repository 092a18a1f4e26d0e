/*
 * Binds a player header layout rooted in a ConstraintLayout to two icons, a LinearLayout row,
 * three LeagueGothicRegularTextView values and a caption. bind looks up the seven children in
 * order and stops with a NullPointerException naming the first absent ID. Otherwise it passes them
 * all to the private constructor.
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

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.ViewIds;

public final class PlayerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout statsRow;

  @NonNull
  public final LeagueGothicRegularTextView valueOne;

  @NonNull
  public final LeagueGothicRegularTextView valueTwo;

  @NonNull
  public final LeagueGothicRegularTextView valueThree;

  @NonNull
  public final TextView captionText;

  private PlayerHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull LinearLayout statsRow,
      @NonNull LeagueGothicRegularTextView valueOne,
      @NonNull LeagueGothicRegularTextView valueTwo,
      @NonNull LeagueGothicRegularTextView valueThree, @NonNull TextView captionText) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.statsRow = statsRow;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups run leftIcon, rightIcon, statsRow, valueOne through valueThree, then caption. With
   * statsRow missing, the first two pass and the message names statsRow.
   */
  @NonNull
  public static PlayerHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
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

      id = ViewIds.statsRow;
      LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRow == null) {
        break missingId;
      }

      id = ViewIds.valueOne;
      // The declared type drives the cast inside the generic lookup. The view with this ID must be
      // a LeagueGothicRegularTextView, or the assignment throws ClassCastException rather than
      // taking the null branch.
      LeagueGothicRegularTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = ViewIds.valueTwo;
      LeagueGothicRegularTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = ViewIds.valueThree;
      LeagueGothicRegularTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      // Resolved from ViewIds.caption, which MatchCardBinding and StatRowBinding also use for
      // their own fields.
      id = ViewIds.caption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found.
      return new PlayerHeaderBinding((ConstraintLayout) rootView, leftIcon, rightIcon, statsRow,
          valueOne, valueTwo, valueThree, captionText);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not defined in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
