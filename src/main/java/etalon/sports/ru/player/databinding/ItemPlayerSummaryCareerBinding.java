/*
 * Wraps a LinearLayout row that must contain one text view, textOne. bind finds it or throws a
 * NullPointerException naming its resource, then builds the binding, so textOne is never null on
 * an instance; getRoot returns the row.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_summary_career: the career's match total. */
public final class ItemPlayerSummaryCareerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView textOne;

  private ItemPlayerSummaryCareerBinding(@NonNull LinearLayout rootView, @NonNull TextView textOne) {
    this.rootView = rootView;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerSummaryCareerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.textOne;
    TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textOne == null) throw missing(rootView, id);
    // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout fails
    // here with ClassCastException.
    return new ItemPlayerSummaryCareerBinding((LinearLayout) rootView, textOne);
  }

  private static NullPointerException missing(View view, int id) {
    // missing only builds the exception; bind is what throws it.
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
