/*
 * Keeps three text views of a LinearLayout row: lastVsText, txtPrevResult and scoreText. bind
 * searches for them in that order and ends with a NullPointerException naming the first id it
 * cannot find. Otherwise it passes all three to the private constructor, so none is null
 * afterwards. getRoot returns the row bind received.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_summary_previous: the last match's opponent, result and score. */
public final class ItemPlayerSummaryPreviousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView lastVsText;
  @NonNull
  public final TextView txtPrevResult;
  @NonNull
  public final TextView scoreText;

  private ItemPlayerSummaryPreviousBinding(@NonNull LinearLayout rootView, @NonNull TextView lastVsText, @NonNull TextView txtPrevResult, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.lastVsText = lastVsText;
    this.txtPrevResult = txtPrevResult;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerSummaryPreviousBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.lastVsText;
    TextView lastVsText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (lastVsText == null) throw missing(rootView, id);
    id = R.id.txtPrevResult;
    TextView txtPrevResult = (TextView) ViewBindings.findChildViewById(rootView, id);
    // txtPrevResult is also looked up by ItemPlayerMatchesBinding; each binding searches only
    // under its own root, so both rows must define the id themselves.
    if (txtPrevResult == null) throw missing(rootView, id);
    id = R.id.scoreText;
    TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (scoreText == null) throw missing(rootView, id);
    return new ItemPlayerSummaryPreviousBinding((LinearLayout) rootView, lastVsText, txtPrevResult, scoreText);
  }

  private static NullPointerException missing(View view, int id) {
    // missing returns the exception instead of throwing it, so each check in bind reads as a
    // visible throw statement.
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
