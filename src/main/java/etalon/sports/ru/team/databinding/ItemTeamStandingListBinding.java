/*
 * Ties the standings row's layout to typed fields: bind looks up the pager, the dot indicator and
 * the full-standing text under an inflated root, in that order, and throws on the first one not
 * found, so a built binding never holds a null view. Callers read the public fields and hand
 * getRoot() to whatever hosts the row.
 */
package etalon.sports.ru.team.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.team.widget.LoopViewPager;
import etalon.sports.ru.team.widget.PageIndicator;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_team_standing_list: the standings pages, their indicator and the full-standing link. */
public final class ItemTeamStandingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LoopViewPager pager;
  @NonNull
  public final PageIndicator indicator;
  @NonNull
  public final TextView seeFullStanding;

  private ItemTeamStandingListBinding(@NonNull LinearLayout rootView, @NonNull LoopViewPager pager, @NonNull PageIndicator indicator, @NonNull TextView seeFullStanding) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
    this.seeFullStanding = seeFullStanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemTeamStandingListBinding bind(@NonNull View rootView) {
    // The one id variable is reassigned before each lookup, so when a check fails it still holds
    // the id that was not found, and missing() names that id.
    int id;
    id = R.id.pager;
    LoopViewPager pager = (LoopViewPager) ViewBindings.findChildViewById(rootView, id);
    if (pager == null) throw missing(rootView, id);
    id = R.id.indicator;
    PageIndicator indicator = (PageIndicator) ViewBindings.findChildViewById(rootView, id);
    if (indicator == null) throw missing(rootView, id);
    id = R.id.seeFullStanding;
    TextView seeFullStanding = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (seeFullStanding == null) throw missing(rootView, id);
    // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
    // fails here with a ClassCastException.
    return new ItemTeamStandingListBinding((LinearLayout) rootView, pager, indicator, seeFullStanding);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
