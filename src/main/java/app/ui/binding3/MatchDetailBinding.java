/*
 * Holds the views of a detail layout rooted at a ConstraintLayout, including a nested betting
 * block that gets its own BettingBlockBinding. The static bind method searches the root for
 * twenty-one child ids one after another. It stops at the first id it cannot find and throws with
 * that id's resource name; otherwise it passes every view to the private constructor. Once built,
 * an instance just hands out the same references and keeps no other state.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
public final class MatchDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is the same object the children were
   * searched in, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout firstBlockLayout;

  @NonNull
  public final ConstraintLayout secondBlockLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * This holds a nested binding, not a view. bind builds it from the view found under the
   * bettingBlock id, so that block's inner views are reached through this object.
   */
  @NonNull
  public final BettingBlockBinding bettingBlock;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LeagueGothicRegularTextView firstValueText;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final LeagueGothicRegularTextView secondValueText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final LeagueGothicRegularTextView thirdValueText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView bottomText;

  /**
   * Assigns its arguments and checks nothing, so bind must have confirmed that every argument is
   * non-null before calling it.
   */
  private MatchDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout firstBlockLayout, @NonNull ConstraintLayout secondBlockLayout,
      @NonNull View divider, @NonNull View firstLine, @NonNull View secondLine,
      @NonNull View thirdLine, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull BettingBlockBinding bettingBlock, @NonNull ProgressBar progressBar,
      @NonNull LeagueGothicRegularTextView firstValueText, @NonNull TextView firstTitleText,
      @NonNull LeagueGothicRegularTextView secondValueText, @NonNull TextView secondTitleText,
      @NonNull TextView extraText, @NonNull LeagueGothicRegularTextView thirdValueText,
      @NonNull TextView noteText, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentFrame = contentFrame;
    this.mainLayout = mainLayout;
    this.firstBlockLayout = firstBlockLayout;
    this.secondBlockLayout = secondBlockLayout;
    this.divider = divider;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.bettingBlock = bettingBlock;
    this.progressBar = progressBar;
    this.firstValueText = firstValueText;
    this.firstTitleText = firstTitleText;
    this.secondValueText = secondValueText;
    this.secondTitleText = secondTitleText;
    this.extraText = extraText;
    this.thirdValueText = thirdValueText;
    this.noteText = noteText;
    this.bottomText = bottomText;
  }

  /**
   * Returns the argument that was given to bind, not one of its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id of
    // the lookup that failed, which the error path turns into a resource name.
    int id;
    // Every step follows the same pattern: set id, search, then break on null. The order decides
    // which missing id gets reported. If both divider and noteText are absent, divider is checked
    // first, so the message names divider.
    missingId: {
      id = ViewIds.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      id = ViewIds.firstLine;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = ViewIds.secondLine;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = ViewIds.thirdLine;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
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
      // The block is looked up as a plain View because BettingBlockBinding, not this class,
      // resolves its inner views.
      View bettingBlock = ViewBindings.findChildViewById(rootView, id);
      if (bettingBlock == null) {
        break missingId;
      }
      // The nested bind runs here, before progressBar and the later ids are checked. The
      // constructor receives the resulting binding, not the raw view.
      BettingBlockBinding binding_bettingBlock = BettingBlockBinding.bind(bettingBlock);

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.firstValueText;
      // findChildViewById returns whatever type the assignment asks for. A child with this id that
      // is not of the declared class therefore fails here with ClassCastException instead of
      // yielding null.
      LeagueGothicRegularTextView firstValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = ViewIds.firstTitleText;
      TextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = ViewIds.secondValueText;
      LeagueGothicRegularTextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = ViewIds.secondTitleText;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = ViewIds.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.thirdValueText;
      LeagueGothicRegularTextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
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

      // The root is cast only at this point, after all twenty-one lookups succeeded. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      return new MatchDetailBinding((ConstraintLayout) rootView, backgroundView, contentFrame,
          mainLayout, firstBlockLayout, secondBlockLayout, divider, firstLine, secondLine,
          thirdLine, firstImage, secondImage, binding_bettingBlock, progressBar, firstValueText,
          firstTitleText, secondValueText, secondTitleText, extraText, thirdValueText, noteText,
          bottomText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, which is thrown as a NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
