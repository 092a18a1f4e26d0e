/*
 * Binds a list row whose root is a LinearLayout. The bind method finds six children by id in a
 * fixed order: a title, a thumbnail, a ConstraintLayout panel and three more labels. Each one is
 * cast to its type and null-checked before the next lookup. contentRow is not looked up but is the
 * root itself. The first missing id stops the search and raises a NullPointerException naming it.
 * Otherwise the private constructor receives the root twice plus the six children.
 */
package app.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import of.ResourceIds;

public final class ItemRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleLabel;

  /**
   * Filled from ResourceIds.badgeIcon, an id that DetailScreenBinding, MainScreenBinding and
   * StatsPanelBinding also look up.
   */
  public final ImageView thumbnail;

  /**
   * Filled from ResourceIds.headerPanel, and must be a ConstraintLayout even though the root is a
   * LinearLayout.
   */
  public final ConstraintLayout detailPanel;

  /**
   * Assigned from the root in bind, so it is the object getRoot returns.
   */
  public final LinearLayout contentRow;

  public final TextView captionLabel;

  public final TextView subtitleLabel;

  public final TextView footerLabel;

  private ItemRowBinding(LinearLayout rootView, TextView titleLabel,
      ImageView thumbnail, ConstraintLayout detailPanel,
      LinearLayout contentRow, TextView captionLabel,
      TextView subtitleLabel, TextView footerLabel) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.thumbnail = thumbnail;
    this.detailPanel = detailPanel;
    this.contentRow = contentRow;
    this.captionLabel = captionLabel;
    this.subtitleLabel = subtitleLabel;
    this.footerLabel = footerLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up title, thumbnail and detail panel, casts the root, then looks up caption, subtitle
   * and footer. For example, with no subtitleLabel id, the three children before it and the
   * caption are found, then the break leaves id at ResourceIds.subtitleLabel and footerLabel is
   * never looked up.
   */
  public static ItemRowBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first missing view.
    missingId: {
      id = ResourceIds.itemTitle;
      TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ResourceIds.badgeIcon;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.headerPanel;
      ConstraintLayout detailPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This only happens after the
      // first three lookups succeed.
      LinearLayout contentRow = (LinearLayout) rootView;

      id = ResourceIds.captionLabel;
      TextView captionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionLabel == null) {
        break missingId;
      }

      id = ResourceIds.subtitleLabel;
      TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = ResourceIds.footerLabel;
      TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      return new ItemRowBinding((LinearLayout) rootView, titleLabel, thumbnail, detailPanel,
          contentRow, captionLabel, subtitleLabel, footerLabel);
    }
    // id names the first lookup that returned null, and getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
