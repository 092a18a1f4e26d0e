/*
 * Inflates or wraps the team_player_view layout and holds its nine child views as typed fields for
 * a leader card. Both inflate overloads end in bind, which looks every child up by id below the
 * root. bind throws a NullPointerException naming the first child absent, and only then builds the
 * binding around the root cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of team_player_view: one leader, photo, name, matches and the category's value or cards. */
public final class TeamPlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView imgAvatar;
  @NonNull
  public final TextView txtName;
  @NonNull
  public final TextView txtLabel;
  @NonNull
  public final TextView txtValue;
  @NonNull
  public final TextView txtSubtitle;
  @NonNull
  public final TextView txtMatches;
  @NonNull
  public final LinearLayout layoutCard;
  @NonNull
  public final TextView txtRedCards;
  @NonNull
  public final TextView txtYellowCards;

  private TeamPlayerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar, @NonNull TextView txtName, @NonNull TextView txtLabel, @NonNull TextView txtValue, @NonNull TextView txtSubtitle, @NonNull TextView txtMatches, @NonNull LinearLayout layoutCard, @NonNull TextView txtRedCards, @NonNull TextView txtYellowCards) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.txtName = txtName;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
    this.txtSubtitle = txtSubtitle;
    this.txtMatches = txtMatches;
    this.layoutCard = layoutCard;
    this.txtRedCards = txtRedCards;
    this.txtYellowCards = txtYellowCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater create layout params from
    // parent for the root. It still returns the root itself rather than the parent, so the root
    // can be passed to bind.
    View root = inflater.inflate(R.layout.team_player_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static TeamPlayerViewBinding bind(@NonNull View rootView) {
    // id names the lookup in progress so missing reports the right one. Checks follow field order,
    // so with txtValue and txtRedCards both absent the message names txtValue.
    int id;
    id = R.id.imgAvatar;
    ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imgAvatar == null) throw missing(rootView, id);
    id = R.id.txtName;
    TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtName == null) throw missing(rootView, id);
    id = R.id.txtLabel;
    TextView txtLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtLabel == null) throw missing(rootView, id);
    id = R.id.txtValue;
    TextView txtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtValue == null) throw missing(rootView, id);
    id = R.id.txtSubtitle;
    TextView txtSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtSubtitle == null) throw missing(rootView, id);
    id = R.id.txtMatches;
    TextView txtMatches = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtMatches == null) throw missing(rootView, id);
    id = R.id.layoutCard;
    LinearLayout layoutCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutCard == null) throw missing(rootView, id);
    id = R.id.txtRedCards;
    TextView txtRedCards = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtRedCards == null) throw missing(rootView, id);
    id = R.id.txtYellowCards;
    TextView txtYellowCards = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtYellowCards == null) throw missing(rootView, id);
    // Reached only when all nine lookups returned non-null views. A root other than a LinearLayout
    // still throws ClassCastException here.
    return new TeamPlayerViewBinding((LinearLayout) rootView, imgAvatar, txtName, txtLabel, txtValue, txtSubtitle, txtMatches, layoutCard, txtRedCards, txtYellowCards);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
