/*
 * Gives typed access to a LinearLayout root and its three TextViews. bind looks each one up by id
 * below the given root in a fixed order: position, name, loan team. It stops at the first absent
 * view, so only that one is reported.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of squad_out_on_loan: a loaned-out player, position, name and the club that has him. */
public final class SquadOutOnLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView positionText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView loanTeamText;

  private SquadOutOnLoanBinding(@NonNull LinearLayout rootView, @NonNull TextView positionText, @NonNull TextView nameText, @NonNull TextView loanTeamText) {
    this.rootView = rootView;
    this.positionText = positionText;
    this.nameText = nameText;
    this.loanTeamText = loanTeamText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static SquadOutOnLoanBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the id that was
    // not found and missing can name it.
    int id;
    id = R.id.positionText;
    TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (positionText == null) throw missing(rootView, id);
    id = R.id.nameText;
    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) throw missing(rootView, id);
    id = R.id.loanTeamText;
    TextView loanTeamText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (loanTeamText == null) throw missing(rootView, id);
    return new SquadOutOnLoanBinding((LinearLayout) rootView, positionText, nameText, loanTeamText);
  }

  private static NullPointerException missing(View view, int id) {
    // getResourceName turns the id into its package, type and entry name for the message, so the
    // failure names the view's id rather than a bare number.
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
