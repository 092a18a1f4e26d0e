/*
 * Resolves the views of a detail screen from an inflated root that must be a ConstraintLayout. The
 * bind method looks up fifteen children by resource id in a fixed order: six ImageViews, one
 * ConstraintLayout panel and eight TextViews. Each one is cast to its widget type and null-checked
 * before the next lookup runs. bodyPanel is not looked up; it is the root itself. The first lookup
 * that returns null ends the search and raises a NullPointerException naming that id. Otherwise
 * all sixteen references go to the private constructor, and the binding returned never holds a
 * null view.
 */
package app.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import of.ResourceIds;

public final class DetailScreenBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the narrowed ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final ImageView badgeIcon;

  public final ImageView statusIcon;

  public final ImageView avatarIcon;

  public final ImageView flagIcon;

  public final ImageView arrowIcon;

  public final ImageView shareIcon;

  /**
   * Found by id as a child, unlike bodyPanel, which is the root itself.
   */
  public final ConstraintLayout headerPanel;

  /**
   * Assigned from the root view in bind, so it is the same object that getRoot returns.
   */
  public final ConstraintLayout bodyPanel;

  public final TextView nameLabel;

  /**
   * Filled from ResourceIds.firstValue. cityLabel, phoneLabel, emailLabel, noteLabel, dateLabel
   * and priceLabel also come from ids named differently from their fields (infoLabel, detailLabel,
   * secondValue, thirdValue, fourthValue, fifthValue), so trace a field to the layout by the id
   * used in bind.
   */
  public final TextView ageLabel;

  public final TextView cityLabel;

  public final TextView phoneLabel;

  public final TextView emailLabel;

  public final TextView noteLabel;

  public final TextView dateLabel;

  public final TextView priceLabel;

  /**
   * Private, so instances only come from bind, after every child lookup has succeeded.
   */
  private DetailScreenBinding(ConstraintLayout rootView, ImageView badgeIcon,
      ImageView statusIcon, ImageView avatarIcon, ImageView flagIcon,
      ImageView arrowIcon, ImageView shareIcon,
      ConstraintLayout headerPanel, ConstraintLayout bodyPanel,
      TextView nameLabel, TextView ageLabel, TextView cityLabel,
      TextView phoneLabel, TextView emailLabel,
      TextView noteLabel, TextView dateLabel,
      TextView priceLabel) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.statusIcon = statusIcon;
    this.avatarIcon = avatarIcon;
    this.flagIcon = flagIcon;
    this.arrowIcon = arrowIcon;
    this.shareIcon = shareIcon;
    this.headerPanel = headerPanel;
    this.bodyPanel = bodyPanel;
    this.nameLabel = nameLabel;
    this.ageLabel = ageLabel;
    this.cityLabel = cityLabel;
    this.phoneLabel = phoneLabel;
    this.emailLabel = emailLabel;
    this.noteLabel = noteLabel;
    this.dateLabel = dateLabel;
    this.priceLabel = priceLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the fifteen lookups in field order and stops at the first null. For example, if the
   * layout lacks the flagIcon id, the badge, status and avatar icons are found, id is left at
   * ResourceIds.flagIcon, and the break skips to the throw. The arrow, share and later lookups
   * never run, so a second missing id is not reported until the first one is added.
   */
  public static DetailScreenBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first missing view.
    missingId: {
      id = ResourceIds.badgeIcon;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ResourceIds.avatarIcon;
      ImageView avatarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = ResourceIds.flagIcon;
      ImageView flagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = ResourceIds.arrowIcon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.shareIcon;
      ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = ResourceIds.headerPanel;
      ConstraintLayout headerPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a ConstraintLayout. Because
      // this cast comes after seven successful lookups, a wrong root type is only detected once
      // those children exist.
      ConstraintLayout bodyPanel = (ConstraintLayout) rootView;

      id = ResourceIds.nameLabel;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // The lookup goes by ResourceIds.firstValue, which StatsPanelBinding also uses, so both
      // layouts may declare a view with that id.
      id = ResourceIds.firstValue;
      TextView ageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = ResourceIds.infoLabel;
      TextView cityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailLabel;
      TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondValue;
      TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = ResourceIds.thirdValue;
      TextView noteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = ResourceIds.fourthValue;
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = ResourceIds.fifthValue;
      TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as bodyPanel.
      return new DetailScreenBinding((ConstraintLayout) rootView, badgeIcon, statusIcon, avatarIcon,
          flagIcon, arrowIcon, shareIcon, headerPanel, bodyPanel, nameLabel, ageLabel, cityLabel,
          phoneLabel, emailLabel, noteLabel, dateLabel, priceLabel);
    }
    // id still holds the lookup that failed, and getResourceName expands it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
