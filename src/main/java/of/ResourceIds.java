/*
 * Copies R.id values into public static constants of the same names, so other code can use
 * ResourceIds.x rather than R.id.x. Each field reads its R.id field when the class initializes.
 * Removing or renaming an id in the layouts stops this class from compiling. The private
 * constructor keeps the class from being instantiated.
 */
package of;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ResourceIds. */
public final class ResourceIds {
  private ResourceIds() {}

  /**
   * Entries are kept in ASCII order, with uppercase before lowercase. That is why loadMoreProgress
   * sits before loadingProgress and secondValue before secondaryIcon. A new id keeps the block
   * sorted if it follows the same rule.
   */
  public static final int addButton = R.id.addButton;
  public static final int appBarInclude = R.id.appBarInclude;
  public static final int arrowIcon = R.id.arrowIcon;
  public static final int avatarIcon = R.id.avatarIcon;
  public static final int badgeIcon = R.id.badgeIcon;
  public static final int bottomPanel = R.id.bottomPanel;
  public static final int captionLabel = R.id.captionLabel;
  public static final int cardBody = R.id.cardBody;
  public static final int cardDivider = R.id.cardDivider;
  public static final int cardTitle = R.id.cardTitle;
  public static final int coordinator = R.id.coordinator;
  public static final int countLabel = R.id.countLabel;
  public static final int detailLabel = R.id.detailLabel;
  public static final int emptyPanel = R.id.emptyPanel;
  /**
   * The numbered value ids fall in alphabetical order, not numeric order: fifth, first, fourth,
   * second, third. Look each one up by name.
   */
  public static final int fifthValue = R.id.fifthValue;
  public static final int firstValue = R.id.firstValue;
  public static final int flagIcon = R.id.flagIcon;
  public static final int footerLabel = R.id.footerLabel;
  public static final int fourthValue = R.id.fourthValue;
  public static final int fragmentContainer = R.id.fragmentContainer;
  public static final int headerPanel = R.id.headerPanel;
  public static final int headingLabel = R.id.headingLabel;
  public static final int infoLabel = R.id.infoLabel;
  public static final int inputField = R.id.inputField;
  public static final int itemTitle = R.id.itemTitle;
  public static final int leadingIcon = R.id.leadingIcon;
  public static final int listView = R.id.listView;
  public static final int loadMoreProgress = R.id.loadMoreProgress;
  public static final int loadingProgress = R.id.loadingProgress;
  public static final int nameLabel = R.id.nameLabel;
  public static final int primaryLabel = R.id.primaryLabel;
  public static final int recyclerList = R.id.recyclerList;
  public static final int refreshButton = R.id.refreshButton;
  public static final int searchDivider = R.id.searchDivider;
  public static final int searchField = R.id.searchField;
  public static final int searchSubtitle = R.id.searchSubtitle;
  public static final int secondValue = R.id.secondValue;
  public static final int secondaryIcon = R.id.secondaryIcon;
  public static final int secondaryLabel = R.id.secondaryLabel;
  public static final int secondaryProgress = R.id.secondaryProgress;
  public static final int separator = R.id.separator;
  public static final int shareIcon = R.id.shareIcon;
  public static final int statusIcon = R.id.statusIcon;
  public static final int statusLabel = R.id.statusLabel;
  public static final int subtitleLabel = R.id.subtitleLabel;
  public static final int swipeRefresh = R.id.swipeRefresh;
  public static final int tertiaryIcon = R.id.tertiaryIcon;
  public static final int tertiaryLabel = R.id.tertiaryLabel;
  public static final int tertiaryProgress = R.id.tertiaryProgress;
  public static final int thirdValue = R.id.thirdValue;
  /**
   * toolbar and toolbarInclude are separate ids. So are appBarInclude and the other include
   * entries, and each must match its own view.
   */
  public static final int toolbar = R.id.toolbar;
  public static final int toolbarInclude = R.id.toolbarInclude;
  public static final int topPanel = R.id.topPanel;
}
