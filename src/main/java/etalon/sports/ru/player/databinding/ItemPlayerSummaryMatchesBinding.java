/*
 * Holds two of the imported CircularProgressBar widgets and two text views of a LinearLayout row,
 * so callers can set progress and text directly. bind looks up winsProgress, winsText,
 * lossesProgress and lossesText in that order and throws through missing at the first absent id.
 * Only a full set reaches the private constructor, and getRoot returns the root given to bind.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_summary_matches: club and national team matches with their rings. */
public final class ItemPlayerSummaryMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CircularProgressBar winsProgress;
  @NonNull
  public final TextView winsText;
  @NonNull
  public final CircularProgressBar lossesProgress;
  @NonNull
  public final TextView lossesText;

  private ItemPlayerSummaryMatchesBinding(@NonNull LinearLayout rootView, @NonNull CircularProgressBar winsProgress, @NonNull TextView winsText, @NonNull CircularProgressBar lossesProgress, @NonNull TextView lossesText) {
    this.rootView = rootView;
    this.winsProgress = winsProgress;
    this.winsText = winsText;
    this.lossesProgress = lossesProgress;
    this.lossesText = lossesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerSummaryMatchesBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.winsProgress;
    // The cast requires the view with this id to be a CircularProgressBar or a subclass; a view of
    // a different class fails with ClassCastException, not with the missing-view message.
    CircularProgressBar winsProgress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (winsProgress == null) throw missing(rootView, id);
    id = R.id.winsText;
    TextView winsText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (winsText == null) throw missing(rootView, id);
    id = R.id.lossesProgress;
    CircularProgressBar lossesProgress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
    // If lossesProgress is absent, the two wins views already found are dropped, and lossesText is
    // not searched for.
    if (lossesProgress == null) throw missing(rootView, id);
    id = R.id.lossesText;
    TextView lossesText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (lossesText == null) throw missing(rootView, id);
    return new ItemPlayerSummaryMatchesBinding((LinearLayout) rootView, winsProgress, winsText, lossesProgress, lossesText);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
