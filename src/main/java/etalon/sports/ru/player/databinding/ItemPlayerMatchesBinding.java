/*
 * Holds five text views of a LinearLayout row, found once so the row can be refilled without
 * further searches. bind looks them up in the order textOne, textFive, textFour, txtPrevResult,
 * textThree. The first id that is absent ends bind with a NullPointerException built by missing.
 * Only a complete set reaches the private constructor, so no field of an instance is null, and
 * getRoot returns the view bind was given.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_matches: a match's date, tournament, opponent, result and score. */
public final class ItemPlayerMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView textOne;
  @NonNull
  public final TextView textFive;
  @NonNull
  public final TextView textFour;
  @NonNull
  public final TextView txtPrevResult;
  @NonNull
  public final TextView textThree;

  private ItemPlayerMatchesBinding(@NonNull LinearLayout rootView, @NonNull TextView textOne, @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView txtPrevResult, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textFive = textFive;
    this.textFour = textFour;
    this.txtPrevResult = txtPrevResult;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerMatchesBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.textOne;
    TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textOne == null) throw missing(rootView, id);
    id = R.id.textFive;
    TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textFive == null) throw missing(rootView, id);
    id = R.id.textFour;
    TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
    // With textFour and textThree both absent, this check throws first, so the message names
    // textFour and the later lookups are skipped.
    if (textFour == null) throw missing(rootView, id);
    id = R.id.txtPrevResult;
    TextView txtPrevResult = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtPrevResult == null) throw missing(rootView, id);
    id = R.id.textThree;
    TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textThree == null) throw missing(rootView, id);
    // The cast happens after all lookups, so a root of another class passes them and then fails
    // here with ClassCastException rather than with the missing-view message.
    return new ItemPlayerMatchesBinding((LinearLayout) rootView, textOne, textFive, textFour, txtPrevResult, textThree);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
