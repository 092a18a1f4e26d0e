/*
 * Holds typed handles to the top-players row: bind finds a plain ViewPager, the dot indicator and
 * the see-all text below an inflated root and fails with a NullPointerException naming the first
 * absent id. The public fields are final, so the views are fixed once bind returns.
 */
package etalon.sports.ru.team.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import etalon.sports.ru.team.widget.PageIndicator;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_team_top_player_list: the leaders' pages, their indicator and the all-players link. */
public final class ItemTeamTopPlayerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ViewPager pager;
  @NonNull
  public final PageIndicator indicator;
  @NonNull
  public final TextView seeAll;

  private ItemTeamTopPlayerListBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager, @NonNull PageIndicator indicator, @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemTeamTopPlayerListBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.pager;
    // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
    // root itself, and gives null for a root that is not a ViewGroup, which lands in the missing()
    // branch.
    ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
    if (pager == null) throw missing(rootView, id);
    id = R.id.indicator;
    PageIndicator indicator = (PageIndicator) ViewBindings.findChildViewById(rootView, id);
    if (indicator == null) throw missing(rootView, id);
    id = R.id.seeAll;
    TextView seeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (seeAll == null) throw missing(rootView, id);
    return new ItemTeamTopPlayerListBinding((LinearLayout) rootView, pager, indicator, seeAll);
  }

  /**
   * Only builds the exception; bind throws it. The message carries the id in the
   * package:type/entry form that getResourceName returns.
   */
  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
