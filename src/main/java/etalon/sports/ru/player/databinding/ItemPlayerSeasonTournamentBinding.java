/*
 * Holds four text views of a LinearLayout row so they can be updated quickly. bind looks them up
 * from textFour down to textOne and stops with a NullPointerException from missing at the first
 * absent one. Only when all four are found does it call the private constructor, so each field of
 * an instance is set. getRoot returns the row passed to bind.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_season_tournament: a tournament's name, matches, goals and assists. */
public final class ItemPlayerSeasonTournamentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView textFour;
  @NonNull
  public final TextView textThree;
  @NonNull
  public final TextView textTwo;
  @NonNull
  public final TextView textOne;

  private ItemPlayerSeasonTournamentBinding(@NonNull LinearLayout rootView, @NonNull TextView textFour, @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView textOne) {
    this.rootView = rootView;
    this.textFour = textFour;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerSeasonTournamentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.textFour;
    TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textFour == null) throw missing(rootView, id);
    id = R.id.textThree;
    TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textThree == null) throw missing(rootView, id);
    id = R.id.textTwo;
    TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
    // With only textTwo absent, textFour and textThree are found, this check throws, and textOne
    // is never searched for.
    if (textTwo == null) throw missing(rootView, id);
    id = R.id.textOne;
    TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textOne == null) throw missing(rootView, id);
    // Arguments go in the same order as the constructor's parameters; since all four are TextView,
    // swapping two here would still compile and bind the wrong views.
    return new ItemPlayerSeasonTournamentBinding((LinearLayout) rootView, textFour, textThree, textTwo, textOne);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
