/*
 * Gives typed access to a title text, a value text and two divider views inside a LinearLayout
 * row. bind looks up titleText, valueText, dividerBetweenStat and dividerBottom in that order and
 * throws through missing at the first that is absent. It builds the binding only from a complete
 * set, and getRoot returns the row given to bind.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_summary_previous_stat: a figure of the last match with its dividers. */
public final class ItemPlayerSummaryPreviousStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final View dividerBetweenStat;
  @NonNull
  public final View dividerBottom;

  private ItemPlayerSummaryPreviousStatBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull View dividerBetweenStat, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.dividerBetweenStat = dividerBetweenStat;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerSummaryPreviousStatBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.titleText;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) throw missing(rootView, id);
    id = R.id.valueText;
    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (valueText == null) throw missing(rootView, id);
    id = R.id.dividerBetweenStat;
    // Both dividers are plain View fields, so these two lookups use no cast and accept any view
    // class carrying the id.
    View dividerBetweenStat = ViewBindings.findChildViewById(rootView, id);
    if (dividerBetweenStat == null) throw missing(rootView, id);
    id = R.id.dividerBottom;
    View dividerBottom = ViewBindings.findChildViewById(rootView, id);
    if (dividerBottom == null) throw missing(rootView, id);
    // Argument order matches the constructor; the two Views and the two TextViews could each be
    // swapped here without a compile error, binding the wrong divider or text.
    return new ItemPlayerSummaryPreviousStatBinding((LinearLayout) rootView, titleText, valueText, dividerBetweenStat, dividerBottom);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
