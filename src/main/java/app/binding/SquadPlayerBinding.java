/*
 * Gives typed access to a LinearLayout root, its photo ImageView, a position indicator view and
 * four TextViews. bind looks up all six by id below the given root in declaration order and throws
 * at the first absent one. A layout missing several views therefore reports only the earliest in
 * that order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of squad_player: one player card, photo, position mark, name, number and figures. */
public final class SquadPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView photoImage;
  /**
   * Held as a plain View, so no cast is made and any view type carrying this id is accepted.
   */
  @NonNull
  public final View positionIndicator;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView statsTitleText;
  @NonNull
  public final TextView statsText;

  private SquadPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoImage, @NonNull View positionIndicator, @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull TextView statsTitleText, @NonNull TextView statsText) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.positionIndicator = positionIndicator;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.statsTitleText = statsTitleText;
    this.statsText = statsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static SquadPlayerBinding bind(@NonNull View rootView) {
    // One id variable serves all lookups, and the value it holds when a check fails is the one
    // passed to missing. For example, if photo, indicator and name are found but subtitleText is
    // not, the error names the subtitle's id.
    int id;
    id = R.id.photoImage;
    ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (photoImage == null) throw missing(rootView, id);
    id = R.id.positionIndicator;
    View positionIndicator = ViewBindings.findChildViewById(rootView, id);
    if (positionIndicator == null) throw missing(rootView, id);
    id = R.id.nameText;
    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) throw missing(rootView, id);
    id = R.id.subtitleText;
    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) throw missing(rootView, id);
    id = R.id.statsTitleText;
    TextView statsTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (statsTitleText == null) throw missing(rootView, id);
    id = R.id.statsText;
    TextView statsText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (statsText == null) throw missing(rootView, id);
    // The root itself is cast to LinearLayout; a different root type throws a ClassCastException
    // even after all six children were found.
    return new SquadPlayerBinding((LinearLayout) rootView, photoImage, positionIndicator, nameText, subtitleText, statsTitleText, statsText);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
