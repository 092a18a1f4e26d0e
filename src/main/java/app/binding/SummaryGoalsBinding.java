/*
 * Gives typed access to a LinearLayout root with a goals and an assists TextView. bind finds goals
 * first, then assists, below the given root. It throws a NullPointerException naming the first one
 * it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of goals_summary: the player's goals and assists side by side. */
public final class SummaryGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView goalsText;
  @NonNull
  public final TextView assistsText;

  private SummaryGoalsBinding(@NonNull LinearLayout rootView, @NonNull TextView goalsText, @NonNull TextView assistsText) {
    this.rootView = rootView;
    this.goalsText = goalsText;
    this.assistsText = assistsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static SummaryGoalsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.goalsText;
    TextView goalsText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (goalsText == null) throw missing(rootView, id);
    id = R.id.assistsText;
    TextView assistsText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (assistsText == null) throw missing(rootView, id);
    // Reached only when both views exist; the root is then cast to LinearLayout, which throws
    // ClassCastException for another root type.
    return new SummaryGoalsBinding((LinearLayout) rootView, goalsText, assistsText);
  }

  private static NullPointerException missing(View view, int id) {
    // The message carries the resource name of the id, such as the goalsText entry, not its
    // number.
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
