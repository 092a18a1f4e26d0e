/*
 * Binds a header card whose root ConstraintLayout is exposed twice, through getRoot and through
 * the cardLayout field. bind looks up fifteen required children by id in a fixed order and casts
 * the root part-way through the sequence. The first absent id ends the search with an exception
 * carrying that id's resource name. Otherwise every view goes to the private constructor, and
 * after that the instance only returns these references.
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

import app.match.ViewIds;

/**
 * bind is the only way to create an instance, because the constructor is private.
 */
public final class MatchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * This is the same object as rootView, because bind passes the root into both constructor slots.
   * Anything done through either reference affects the same view.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final LeagueGothicRegularTextView firstValueText;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final LeagueGothicRegularTextView secondValueText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final LeagueGothicRegularTextView thirdValueText;

  @NonNull
  public final TextView thirdTitleText;

  @NonNull
  public final TextView bottomText;

  /**
   * Assigns its arguments and validates nothing, so it relies on bind having found every child
   * first.
   */
  private MatchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstBlockLayout, @NonNull ConstraintLayout secondBlockLayout,
      @NonNull View divider, @NonNull View firstLine, @NonNull View secondLine,
      @NonNull View thirdLine, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout cardLayout, @NonNull LeagueGothicRegularTextView firstValueText,
      @NonNull TextView firstTitleText, @NonNull LeagueGothicRegularTextView secondValueText,
      @NonNull TextView secondTitleText, @NonNull LeagueGothicRegularTextView thirdValueText,
      @NonNull TextView thirdTitleText, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.firstBlockLayout = firstBlockLayout;
    this.secondBlockLayout = secondBlockLayout;
    this.divider = divider;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.cardLayout = cardLayout;
    this.firstValueText = firstValueText;
    this.firstTitleText = firstTitleText;
    this.secondValueText = secondValueText;
    this.secondTitleText = secondTitleText;
    this.thirdValueText = thirdValueText;
    this.thirdTitleText = thirdTitleText;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchHeaderBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    // Each lookup sets id, searches, and breaks on null, so only the first missing id is reported.
    // For example, if firstLine is absent, the later lookups never run and the message names
    // firstLine.
    missingId: {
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

      // The root view itself is also bound under its own id.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      // The root was cast just before this lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException after the eight earlier ids are found but before any text view
      // is checked.
      id = ViewIds.firstValueText;
      // findChildViewById takes its type from this assignment. A child with this id that is not of
      // the declared class throws ClassCastException here instead of returning null.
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

      id = ViewIds.thirdValueText;
      LeagueGothicRegularTextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      id = ViewIds.thirdTitleText;
      TextView thirdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleText == null) {
        break missingId;
      }

      id = ViewIds.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // cardLayout fills both the root argument and the cardLayout argument; no second cast
      // happens here.
      return new MatchHeaderBinding(cardLayout, firstBlockLayout, secondBlockLayout, divider,
          firstLine, secondLine, thirdLine, firstImage, secondImage, cardLayout, firstValueText,
          firstTitleText, secondValueText, secondTitleText, thirdValueText, thirdTitleText,
          bottomText);
    }
    // Reached only through a break. It converts the failing id into its resource name and throws a
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
