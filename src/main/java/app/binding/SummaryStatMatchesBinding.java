/*
 * Gives typed access to a LinearLayout root with a matches count, a bar view and a year label.
 * bind finds them by id below the given root in that order. It throws a NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of matches_stat and item_matches_stat: one year's matches bar, count and year. */
public final class SummaryStatMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView matchesCount;
  /**
   * A plain View: it is found without a cast, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View matchesBar;
  @NonNull
  public final TextView yearText;

  private SummaryStatMatchesBinding(@NonNull LinearLayout rootView, @NonNull TextView matchesCount, @NonNull View matchesBar, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.matchesCount = matchesCount;
    this.matchesBar = matchesBar;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static SummaryStatMatchesBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.matchesCount;
    TextView matchesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (matchesCount == null) throw missing(rootView, id);
    id = R.id.matchesBar;
    View matchesBar = ViewBindings.findChildViewById(rootView, id);
    if (matchesBar == null) throw missing(rootView, id);
    id = R.id.yearText;
    TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (yearText == null) throw missing(rootView, id);
    // Any layout bound here must hold all three ids and have a LinearLayout root. Otherwise bind
    // throws: a NullPointerException for a missing view, or a ClassCastException for the root.
    return new SummaryStatMatchesBinding((LinearLayout) rootView, matchesCount, matchesBar, yearText);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
