/*
 * Gives typed access to two text views and a divider inside a LinearLayout row. bind finds
 * textOne, then leagueText, then dividerBottom, throwing through missing at the first absent id,
 * and passes the complete set to the private constructor. The root itself is cast, not searched
 * for, and getRoot returns it.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_matches_stat: a figure's icon and title, its value and the divider under it. */
public final class ItemPlayerMatchesStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView textOne;
  @NonNull
  public final TextView leagueText;
  @NonNull
  public final View dividerBottom;

  private ItemPlayerMatchesStatBinding(@NonNull LinearLayout rootView, @NonNull TextView textOne, @NonNull TextView leagueText, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.leagueText = leagueText;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerMatchesStatBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.textOne;
    TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textOne == null) throw missing(rootView, id);
    id = R.id.leagueText;
    TextView leagueText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (leagueText == null) throw missing(rootView, id);
    id = R.id.dividerBottom;
    // dividerBottom is taken as a plain View without a cast, so any widget class with this id
    // satisfies the lookup, and only its presence is checked.
    View dividerBottom = ViewBindings.findChildViewById(rootView, id);
    if (dividerBottom == null) throw missing(rootView, id);
    return new ItemPlayerMatchesStatBinding((LinearLayout) rootView, textOne, leagueText, dividerBottom);
  }

  private static NullPointerException missing(View view, int id) {
    // The message carries the id's resource name, in the form package:id/dividerBottom, instead of
    // the bare integer.
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
