/*
 * Holds typed references to the views of a card layout, resolved once from an already inflated
 * root view. The static bind method looks up six children by resource id in a fixed order and
 * casts each one to its expected widget type. It passes them to the private constructor. If any id
 * yields no child, the lookup stops and an exception naming that id is thrown. The root must
 * itself be a ConstraintLayout, and it is stored twice: once as the value getRoot returns and once
 * as containerRow.
 */
package app.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import of.ResourceIds;

public final class CardItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final View dividerLine;

  public final ImageView leadingIcon;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  public final ConstraintLayout containerRow;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView timeText;

  public final TextView statusText;

  /**
   * Private, so bind is the only way to get an instance, and every view passed in has already been
   * checked for null.
   */
  private CardItemBinding(ConstraintLayout rootView, View dividerLine,
      ImageView leadingIcon, ConstraintLayout containerRow,
      TextView titleText, TextView bodyText, TextView timeText,
      TextView statusText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.leadingIcon = leadingIcon;
    this.containerRow = containerRow;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first missing view.
    missingId: {
      id = ResourceIds.cardDivider;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = ResourceIds.leadingIcon;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up. It throws ClassCastException if the inflated root
      // is not a ConstraintLayout, and that failure never goes through the missing-view path.
      ConstraintLayout containerRow = (ConstraintLayout) rootView;

      id = ResourceIds.cardTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.cardBody;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.fifthValue;
      // A view found under this id but of another widget type fails here with ClassCastException,
      // not with the missing-view exception.
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.statusLabel;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as containerRow, so both fields refer
      // to one object.
      return new CardItemBinding((ConstraintLayout) rootView, dividerLine, leadingIcon, containerRow,
          titleText, bodyText, timeText, statusText);
    }
    // Reached only by a break, while id still holds the lookup that returned null. getResourceName
    // turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
