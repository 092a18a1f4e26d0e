/*
 * Re-exports view ids from R.id as static constants in alphabetical order, so callers can look up
 * views without naming R directly. One id can sit in several layouts, so a constant picks out a
 * view only within the tree that is searched.
 */
package res;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ViewIds. */
public final class ViewIds {
  /**
   * The private constructor stops instances; the class consists only of its fields.
   */
  private ViewIds() {}

  /**
   * appBar, collapsingToolbar and toolbar are separate ids, so each of these views can be found on
   * its own.
   */
  public static final int appBar = R.id.appBar;
  public static final int bottomDivider = R.id.bottomDivider;
  public static final int captionText = R.id.captionText;
  public static final int collapsingToolbar = R.id.collapsingToolbar;
  public static final int contentRoot = R.id.contentRoot;
  public static final int detailText = R.id.detailText;
  public static final int divider = R.id.divider;
  public static final int endText = R.id.endText;
  public static final int extraText = R.id.extraText;
  public static final int footerText = R.id.footerText;
  public static final int frameContainer = R.id.frameContainer;
  public static final int headerExtraImage = R.id.headerExtraImage;
  public static final int headerImage = R.id.headerImage;
  public static final int headerRow = R.id.headerRow;
  public static final int headerSecondRow = R.id.headerSecondRow;
  public static final int headerText = R.id.headerText;
  public static final int includedContentView = R.id.includedContentView;
  public static final int includedView = R.id.includedView;
  public static final int labelDivider = R.id.labelDivider;
  public static final int labelText = R.id.labelText;
  public static final int leagueCaption = R.id.leagueCaption;
  public static final int leagueDivider = R.id.leagueDivider;
  /**
   * The league and stats groups each carry first, second and third value ids next to their own
   * caption or label id.
   */
  public static final int leagueFirstValue = R.id.leagueFirstValue;
  public static final int leagueHeaderText = R.id.leagueHeaderText;
  public static final int leagueSecondValue = R.id.leagueSecondValue;
  public static final int leagueThirdValue = R.id.leagueThirdValue;
  public static final int listRecyclerView = R.id.listRecyclerView;
  /**
   * more_root keeps the resource's underscore name, unlike the camel-case fields around it.
   */
  public static final int more_root = R.id.more_root;
  public static final int noteText = R.id.noteText;
  public static final int pairText = R.id.pairText;
  public static final int pairValue = R.id.pairValue;
  public static final int pairView = R.id.pairView;
  public static final int primaryImage = R.id.primaryImage;
  public static final int primaryText = R.id.primaryText;
  /**
   * This is the same R.id.progress that ItemRateAppFeedbackBinding looks up for its ProgressBar,
   * so the id is shared across layouts.
   */
  public static final int progress = R.id.progress;
  public static final int recyclerView = R.id.recyclerView;
  public static final int secondaryImage = R.id.secondaryImage;
  public static final int secondaryText = R.id.secondaryText;
  public static final int startText = R.id.startText;
  public static final int statsFirstValue = R.id.statsFirstValue;
  public static final int statsLabel = R.id.statsLabel;
  public static final int statsRow = R.id.statsRow;
  public static final int statsSecondValue = R.id.statsSecondValue;
  public static final int statsThirdValue = R.id.statsThirdValue;
  public static final int subtitleText = R.id.subtitleText;
  public static final int summaryText = R.id.summaryText;
  public static final int swipeRefresh = R.id.swipeRefresh;
  public static final int tabHeader = R.id.tabHeader;
  public static final int tabLayout = R.id.tabLayout;
  public static final int titleText = R.id.titleText;
  public static final int toolbar = R.id.toolbar;
  public static final int valueText = R.id.valueText;
  public static final int viewPager = R.id.viewPager;
}
