/*
 * Binds a LinearLayout row holding an image with the id imgTeamLogo and a text with the id
 * textFour, kept in public final fields.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_career: a team's logo and name. */
public final class ItemPlayerCareerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView imgTeamLogo;
  @NonNull
  public final TextView textFour;

  private ItemPlayerCareerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTeamLogo, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.imgTeamLogo = imgTeamLogo;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerCareerBinding bind(@NonNull View rootView) {
    // Looks up the image before the text, so a row missing both reports imgTeamLogo.
    int id;
    id = R.id.imgTeamLogo;
    ImageView imgTeamLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imgTeamLogo == null) throw missing(rootView, id);
    id = R.id.textFour;
    TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textFour == null) throw missing(rootView, id);
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemPlayerCareerBinding((LinearLayout) rootView, imgTeamLogo, textFour);
  }

  /**
   * Returned rather than thrown, so bind can write throw missing and end the branch. The message
   * names the id by its resource name.
   */
  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
