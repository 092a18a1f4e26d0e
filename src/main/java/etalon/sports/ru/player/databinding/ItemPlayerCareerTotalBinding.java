/*
 * Keeps direct references to three text views inside a LinearLayout row, so code that fills the
 * row can set their text without searching the view tree again. bind looks the ids up one after
 * another and throws as soon as one is absent. The private constructor runs only after every
 * lookup has succeeded, so each instance has all its fields set. getRoot returns the very view
 * that was passed to bind.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_career_total: a team's season totals, matches, goals and assists. */
public final class ItemPlayerCareerTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView leagueTextThree;
  @NonNull
  public final TextView leagueTextTwo;
  @NonNull
  public final TextView leagueTextOne;

  private ItemPlayerCareerTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView leagueTextThree, @NonNull TextView leagueTextTwo, @NonNull TextView leagueTextOne) {
    this.rootView = rootView;
    this.leagueTextThree = leagueTextThree;
    this.leagueTextTwo = leagueTextTwo;
    this.leagueTextOne = leagueTextOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerCareerTotalBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.leagueTextThree;
    TextView leagueTextThree = (TextView) ViewBindings.findChildViewById(rootView, id);
    // Because this throws at once, a row missing both leagueTextThree and leagueTextOne reports
    // only leagueTextThree.
    if (leagueTextThree == null) throw missing(rootView, id);
    id = R.id.leagueTextTwo;
    TextView leagueTextTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (leagueTextTwo == null) throw missing(rootView, id);
    id = R.id.leagueTextOne;
    TextView leagueTextOne = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (leagueTextOne == null) throw missing(rootView, id);
    return new ItemPlayerCareerTotalBinding((LinearLayout) rootView, leagueTextThree, leagueTextTwo, leagueTextOne);
  }

  private static NullPointerException missing(View view, int id) {
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
