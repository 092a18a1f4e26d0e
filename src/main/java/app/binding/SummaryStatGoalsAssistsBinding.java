/*
 * Gives typed access to a LinearLayout root with goals and assists counts, two bar views and a
 * year label. bind looks up all five by id below the given root: counts first, then bars, then
 * year. It throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_goals_assists_stat: one year's goals and assists bars, counts and year. */
public final class SummaryStatGoalsAssistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView goalsCount;
  @NonNull
  public final TextView assistsCount;
  /**
   * Both bars are held as plain Views, found without a cast, so the layout may use any view type
   * for them.
   */
  @NonNull
  public final View goalsBar;
  @NonNull
  public final View assistsBar;
  @NonNull
  public final TextView yearText;

  private SummaryStatGoalsAssistsBinding(@NonNull LinearLayout rootView, @NonNull TextView goalsCount, @NonNull TextView assistsCount, @NonNull View goalsBar, @NonNull View assistsBar, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.goalsCount = goalsCount;
    this.assistsCount = assistsCount;
    this.goalsBar = goalsBar;
    this.assistsBar = assistsBar;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static SummaryStatGoalsAssistsBinding bind(@NonNull View rootView) {
    // Reused for every lookup so the failing id reaches missing. With only goalsBar absent, the
    // two counts are found and the error names goalsBar.
    int id;
    id = R.id.goalsCount;
    TextView goalsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (goalsCount == null) throw missing(rootView, id);
    id = R.id.assistsCount;
    TextView assistsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (assistsCount == null) throw missing(rootView, id);
    id = R.id.goalsBar;
    View goalsBar = ViewBindings.findChildViewById(rootView, id);
    if (goalsBar == null) throw missing(rootView, id);
    id = R.id.assistsBar;
    View assistsBar = ViewBindings.findChildViewById(rootView, id);
    if (assistsBar == null) throw missing(rootView, id);
    id = R.id.yearText;
    TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (yearText == null) throw missing(rootView, id);
    // The root cast to LinearLayout happens last, after every child lookup succeeded.
    return new SummaryStatGoalsAssistsBinding((LinearLayout) rootView, goalsCount, assistsCount, goalsBar, assistsBar, yearText);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
