/*
 * Binds a RecyclerView and a divider below a LinearLayout row. bind finds recyclerView, then
 * dividerBottom, throwing through missing at the first absent id, and hands both to the private
 * constructor. It sets no adapter or layout manager; that stays with the code that holds the
 * binding. getRoot returns the row.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_player_summary_stat_matches_list: a row of per-year bars and its divider. */
public final class ItemPlayerSummaryStatMatchesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View dividerBottom;

  private ItemPlayerSummaryStatMatchesListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemPlayerSummaryStatMatchesListBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.recyclerView;
    // A view with this id that is not a RecyclerView fails this cast with ClassCastException
    // instead of the missing-view error.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) throw missing(rootView, id);
    id = R.id.dividerBottom;
    View dividerBottom = ViewBindings.findChildViewById(rootView, id);
    if (dividerBottom == null) throw missing(rootView, id);
    // The cast of the root checks at runtime that the row is a LinearLayout.
    return new ItemPlayerSummaryStatMatchesListBinding((LinearLayout) rootView, recyclerView, dividerBottom);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
