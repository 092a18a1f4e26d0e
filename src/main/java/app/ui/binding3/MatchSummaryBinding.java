/*
 * Binds a summary layout rooted at a ConstraintLayout, with a nested betting block wrapped in its
 * own BettingBlockBinding. bind searches thirteen required child ids in a fixed order. The first
 * id it cannot find becomes the subject of a NullPointerException. If all are present, the root is
 * cast and the views go to the private constructor, after which the instance only returns these
 * references.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import etalon.sports.ru.betting.databinding.BettingBlockBinding;
import app.match.ViewIds;

/**
 * bind is the only way to create an instance, because the constructor is private.
 */
public final class MatchSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout firstBlockLayout;

  @NonNull
  public final ConstraintLayout secondBlockLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * This holds a nested binding built by bind from the view under the bettingBlock id, not the
   * view itself.
   */
  @NonNull
  public final BettingBlockBinding bettingBlock;

  @NonNull
  public final TextView firstTitleText;

  /**
   * Declared with the custom text view class, so the layout must place that class or a subclass
   * under this id. An ordinary TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final LeagueGothicRegularTextView centerText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView bottomText;

  /**
   * Assigns its arguments and validates nothing, relying on bind to have found every child.
   */
  private MatchSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull ConstraintLayout firstBlockLayout, @NonNull ConstraintLayout secondBlockLayout,
      @NonNull View divider, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull BettingBlockBinding bettingBlock, @NonNull TextView firstTitleText,
      @NonNull LeagueGothicRegularTextView centerText, @NonNull TextView secondTitleText,
      @NonNull TextView infoText, @NonNull TextView noteText, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.firstBlockLayout = firstBlockLayout;
    this.secondBlockLayout = secondBlockLayout;
    this.divider = divider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.bettingBlock = bettingBlock;
    this.firstTitleText = firstTitleText;
    this.centerText = centerText;
    this.secondTitleText = secondTitleText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchSummaryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that it still holds the failing id after a break.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both divider and noteText are
    // absent, only divider is reported.
    missingId: {
      id = ViewIds.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = ViewIds.firstBlockLayout;
      ConstraintLayout firstBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstBlockLayout == null) {
        break missingId;
      }

      id = ViewIds.secondBlockLayout;
      ConstraintLayout secondBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondBlockLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.bettingBlock;
      View bettingBlock = ViewBindings.findChildViewById(rootView, id);
      if (bettingBlock == null) {
        break missingId;
      }
      // The nested bind runs before the remaining text views are looked up, and its result, not
      // the raw view, goes to the constructor.
      BettingBlockBinding binding_bettingBlock = BettingBlockBinding.bind(bettingBlock);

      id = ViewIds.firstTitleText;
      TextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = ViewIds.centerText;
      // findChildViewById takes its type from this assignment, so a mismatched class fails here
      // with ClassCastException instead of returning null.
      LeagueGothicRegularTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = ViewIds.secondTitleText;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MatchSummaryBinding((ConstraintLayout) rootView, backgroundView,
          firstBlockLayout, secondBlockLayout, divider, firstImage, secondImage,
          binding_bettingBlock, firstTitleText, centerText, secondTitleText, infoText, noteText,
          bottomText);
    }
    // Reached only through a break. It converts the failing id into its resource name and throws a
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
