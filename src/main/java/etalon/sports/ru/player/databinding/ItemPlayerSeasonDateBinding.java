/*
 * Binds a divider and one text view found under a LinearLayout row. bind checks divider first, so
 * when both are absent the error names divider. A complete pair goes to the private constructor,
 * and getRoot returns the row.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_season_date: a season header with the divider above it. */
public final class ItemPlayerSeasonDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView leagueText;

  private ItemPlayerSeasonDateBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull TextView leagueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.leagueText = leagueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerSeasonDateBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.divider;
    // No cast is needed here because the field is a plain View, so any view class with the divider
    // id is accepted.
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) throw missing(rootView, id);
    id = R.id.leagueText;
    TextView leagueText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (leagueText == null) throw missing(rootView, id);
    // The root must really be a LinearLayout; another class fails this cast with
    // ClassCastException after both lookups succeed.
    return new ItemPlayerSeasonDateBinding((LinearLayout) rootView, divider, leagueText);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
