/*
 * Binds a statistics panel whose root must be a ConstraintLayout. The bind method finds four
 * ImageViews, one ConstraintLayout row and five TextViews by id, in that order. Each one is cast
 * and null-checked before the next lookup. rowSecond is not looked up and is the root itself. Most
 * of these ids also appear in DetailScreenBinding, so the same names resolve in both layouts. The
 * first missing id stops the search and raises a NullPointerException that names it.
 */
package app.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import of.ResourceIds;

public final class StatsPanelBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the narrowed ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  /**
   * Filled from ResourceIds.arrowIcon, and iconFourth from shareIcon, so the four icons come from
   * badgeIcon, statusIcon, arrowIcon and shareIcon in that order.
   */
  public final ImageView iconThird;

  public final ImageView iconFourth;

  /**
   * Filled from ResourceIds.headerPanel, the only child looked up as a ConstraintLayout here.
   */
  public final ConstraintLayout rowFirst;

  /**
   * Assigned from the root in bind, so it is the same object that getRoot returns.
   */
  public final ConstraintLayout rowSecond;

  /**
   * The five values map in order to ResourceIds.firstValue through fifthValue.
   */
  public final TextView valueFirst;

  public final TextView valueSecond;

  public final TextView valueThird;

  public final TextView valueFourth;

  public final TextView valueFifth;

  /**
   * Private, so only bind creates instances, after all ten lookups have succeeded.
   */
  private StatsPanelBinding(ConstraintLayout rootView, ImageView iconFirst,
      ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
      ConstraintLayout rowFirst, ConstraintLayout rowSecond,
      TextView valueFirst, TextView valueSecond, TextView valueThird,
      TextView valueFourth, TextView valueFifth) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
    this.valueFourth = valueFourth;
    this.valueFifth = valueFifth;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Makes ten lookups in field order. For example, if ResourceIds.thirdValue is missing, the four
   * icons, the header row and the first two values are found, then the break leaves id at
   * thirdValue, and fourthValue and fifthValue are never looked up.
   */
  public static StatsPanelBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first missing view.
    missingId: {
      id = ResourceIds.badgeIcon;
      ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon;
      ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ResourceIds.arrowIcon;
      ImageView iconThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = ResourceIds.shareIcon;
      ImageView iconFourth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = ResourceIds.headerPanel;
      ConstraintLayout rowFirst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, and this only
      // happens after the five lookups before it succeed.
      ConstraintLayout rowSecond = (ConstraintLayout) rootView;

      id = ResourceIds.firstValue;
      TextView valueFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = ResourceIds.secondValue;
      TextView valueSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      id = ResourceIds.thirdValue;
      TextView valueThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueThird == null) {
        break missingId;
      }

      id = ResourceIds.fourthValue;
      TextView valueFourth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFourth == null) {
        break missingId;
      }

      id = ResourceIds.fifthValue;
      TextView valueFifth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueFifth == null) {
        break missingId;
      }

      // The root is passed as both rootView and rowSecond.
      return new StatsPanelBinding((ConstraintLayout) rootView, iconFirst, iconSecond, iconThird,
          iconFourth, rowFirst, rowSecond, valueFirst, valueSecond, valueThird, valueFourth,
          valueFifth);
    }
    // id still holds the failed lookup, and getResourceName expands it to the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
