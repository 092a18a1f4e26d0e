/*
 * Binds a small layout rooted at a ConstraintLayout with three required text children. bind finds
 * them in order and throws, naming the first id that is absent.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.ViewIds;

public final class ScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final LeagueGothicRegularTextView thirdValueText;

  /**
   * Private, so bind is the only creator, and the constructor itself checks nothing.
   */
  private ScoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTitleText,
      @NonNull TextView secondTitleText, @NonNull LeagueGothicRegularTextView thirdValueText) {
    this.rootView = rootView;
    this.firstTitleText = firstTitleText;
    this.secondTitleText = secondTitleText;
    this.thirdValueText = thirdValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if secondTitleText is missing, firstTitleText is found and the break leaves id equal
   * to ViewIds.secondTitleText. thirdValueText is then never searched, and the message carries
   * secondTitleText's resource name.
   */
  @NonNull
  public static ScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.firstTitleText;
      TextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = ViewIds.secondTitleText;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = ViewIds.thirdValueText;
      LeagueGothicRegularTextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ScoreBinding((ConstraintLayout) rootView, firstTitleText, secondTitleText,
          thirdValueText);
    }
    // Reached only through a break. It converts the failing id into its resource name and throws a
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
