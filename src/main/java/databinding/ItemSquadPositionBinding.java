/*
 * Keeps the position title and the players' RecyclerView of one squad section together with its
 * root. bind resolves both by id below the given root and throws a NullPointerException naming the
 * first one not found. It then casts the root to LinearLayout, which getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of squad_position: a position's title over its players' row. */
public final class ItemSquadPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView positionName;
  @NonNull
  public final RecyclerView playersList;

  private ItemSquadPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView positionName, @NonNull RecyclerView playersList) {
    this.rootView = rootView;
    this.positionName = positionName;
    this.playersList = playersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemSquadPositionBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.positionName;
    TextView positionName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (positionName == null) throw missing(rootView, id);
    id = R.id.playersList;
    // Nothing here sets an adapter or layout manager on the list; that is left to whoever holds
    // the binding.
    RecyclerView playersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (playersList == null) throw missing(rootView, id);
    return new ItemSquadPositionBinding((LinearLayout) rootView, positionName, playersList);
  }

  /**
   * Returns the exception for bind to throw. getResourceName gives the id's full resource name for
   * the message.
   */
  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
