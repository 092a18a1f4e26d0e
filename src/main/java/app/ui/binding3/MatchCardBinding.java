/*
 * Binds a match card layout rooted in a ConstraintLayout: header and body containers, home and
 * away form views, badges, logos and scores, dividers, and time, status and venue text. bind runs
 * fifteen lookups and one cast in a fixed order. It throws NullPointerException with the resource
 * name of the first child not found. The footer field is never looked up, because it is the root
 * view itself. Successful results go to the private constructor, which only stores references.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.standing.list.FormView;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.ViewIds;

public final class MatchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final FormView homeForm;

  @NonNull
  public final FormView awayForm;

  @NonNull
  public final View homeBadge;

  @NonNull
  public final View awayBadge;

  @NonNull
  public final View matchDivider;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView awayLogo;

  /**
   * Always the same object as root, because bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView timeText;

  /**
   * findChildViewById infers its return type from this assignment. The view carrying this ID must
   * therefore be a LeagueGothicRegularTextView, or the assignment throws ClassCastException
   * instead of taking the null branch.
   */
  @NonNull
  public final LeagueGothicRegularTextView statusText;

  @NonNull
  public final TextView venueText;

  private MatchCardBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout bodyContainer,
      @NonNull View separator, @NonNull FormView homeForm, @NonNull FormView awayForm,
      @NonNull View homeBadge, @NonNull View awayBadge, @NonNull View matchDivider,
      @NonNull ImageView homeLogo, @NonNull ImageView awayLogo, @NonNull ConstraintLayout footer,
      @NonNull TextView homeScore, @NonNull TextView awayScore, @NonNull TextView timeText,
      @NonNull LeagueGothicRegularTextView statusText, @NonNull TextView venueText) {
    this.root = root;
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.separator = separator;
    this.homeForm = homeForm;
    this.awayForm = awayForm;
    this.homeBadge = homeBadge;
    this.awayBadge = awayBadge;
    this.matchDivider = matchDivider;
    this.homeLogo = homeLogo;
    this.awayLogo = awayLogo;
    this.footer = footer;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.timeText = timeText;
    this.statusText = statusText;
    this.venueText = venueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // The labeled block exits at the first null. With homeLogo absent, the first eight lookups
    // succeed, the ninth breaks out, and the message names homeLogo.
    missingId: {
      id = ViewIds.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.bodyContainer;
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.homeForm;
      FormView homeForm = ViewBindings.findChildViewById(rootView, id);
      if (homeForm == null) {
        break missingId;
      }

      id = ViewIds.awayForm;
      FormView awayForm = ViewBindings.findChildViewById(rootView, id);
      if (awayForm == null) {
        break missingId;
      }

      id = ViewIds.homeBadge;
      View homeBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeBadge == null) {
        break missingId;
      }

      id = ViewIds.awayBadge;
      View awayBadge = ViewBindings.findChildViewById(rootView, id);
      if (awayBadge == null) {
        break missingId;
      }

      id = ViewIds.matchDivider;
      View matchDivider = ViewBindings.findChildViewById(rootView, id);
      if (matchDivider == null) {
        break missingId;
      }

      id = ViewIds.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = ViewIds.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      // Casting rootView here, between the logo and score lookups, means a root that is not a
      // ConstraintLayout throws ClassCastException only after the first ten lookups succeed and
      // before the score checks.
      ConstraintLayout footer = (ConstraintLayout) rootView;
      id = ViewIds.homeScore;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = ViewIds.awayScore;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      LeagueGothicRegularTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // venueText is resolved under ViewIds.caption, the same ID that PlayerHeaderBinding uses for
      // captionText and StatRowBinding uses for value.
      id = ViewIds.caption;
      TextView venueText = ViewBindings.findChildViewById(rootView, id);
      if (venueText == null) {
        break missingId;
      }

      // This cast cannot fail once footer's cast has succeeded, since both cast the same object.
      return new MatchCardBinding((ConstraintLayout) rootView, headerContainer, bodyContainer,
          separator, homeForm, awayForm, homeBadge, awayBadge, matchDivider, homeLogo, awayLogo,
          footer, homeScore, awayScore, timeText, statusText, venueText);
    }
    // The message shows the ID's entry name, not the field name, so a missing venueText is
    // reported under caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
