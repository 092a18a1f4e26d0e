/*
 * Re-exports the app's generated view ids so layouts' views can be looked up through ViewIds. Each
 * constant holds the R.id value of a layout id; upper-case names stand for snake_case ids, and the
 * rest keep the id's own spelling.
 */
package resources;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ViewIds. */
public final class ViewIds {
  /**
   * Never instantiated; only the static ids are used.
   */
  private ViewIds() {}

  /**
   * Upper-case constants stand for snake_case ids: COMMENT_INPUT is R.id.comment_input.
   */
  public static final int COMMENT_INPUT = R.id.comment_input;
  public static final int DIVIDER = R.id.divider;
  /**
   * OPTION_FIRST to OPTION_THIRD and OPTION_GROUP are R ids apart from optionOne to optionFour
   * below, as their names differ.
   */
  public static final int OPTION_FIRST = R.id.option_first;
  public static final int OPTION_GROUP = R.id.option_group;
  public static final int OPTION_SECOND = R.id.option_second;
  public static final int OPTION_THIRD = R.id.option_third;
  public static final int TITLE_TEXT = R.id.title_text;
  /**
   * TOOLBAR and toolbar further down both read R.id.toolbar, so either name finds the same view.
   */
  public static final int TOOLBAR = R.id.toolbar;
  public static final int actionButton = R.id.actionButton;
  public static final int caption = R.id.caption;
  public static final int container = R.id.container;
  public static final int detailDivider = R.id.detailDivider;
  public static final int detailSubtitle = R.id.detailSubtitle;
  public static final int detailText = R.id.detailText;
  public static final int detailTitle = R.id.detailTitle;
  public static final int detailValue = R.id.detailValue;
  /**
   * The numbered dividers, switches, images, texts and values are each their own R id; the number
   * is part of the name, not an index.
   */
  public static final int divider1 = R.id.divider1;
  public static final int divider2 = R.id.divider2;
  public static final int divider3 = R.id.divider3;
  public static final int divider4 = R.id.divider4;
  public static final int footer = R.id.footer;
  public static final int frameOne = R.id.frameOne;
  public static final int guideline = R.id.guideline;
  public static final int headerSubtitle = R.id.headerSubtitle;
  public static final int headerTitle = R.id.headerTitle;
  public static final int icon = R.id.icon;
  public static final int imageOne = R.id.imageOne;
  public static final int imageThree = R.id.imageThree;
  public static final int imageTwo = R.id.imageTwo;
  public static final int leftIcon = R.id.leftIcon;
  public static final int noteText = R.id.noteText;
  public static final int optionFour = R.id.optionFour;
  public static final int optionOne = R.id.optionOne;
  public static final int optionThree = R.id.optionThree;
  public static final int optionTwo = R.id.optionTwo;
  public static final int rightIcon = R.id.rightIcon;
  public static final int rowTwo = R.id.rowTwo;
  public static final int settingsFooter = R.id.settingsFooter;
  public static final int statusText = R.id.statusText;
  /**
   * switchOne to switchSeven are not declared in number order here; each still maps to the id of
   * its own name.
   */
  public static final int switchFive = R.id.switchFive;
  public static final int switchFour = R.id.switchFour;
  public static final int switchOne = R.id.switchOne;
  public static final int switchSeven = R.id.switchSeven;
  public static final int switchSix = R.id.switchSix;
  public static final int switchThree = R.id.switchThree;
  public static final int switchTwo = R.id.switchTwo;
  public static final int textDivider = R.id.textDivider;
  public static final int textOne = R.id.textOne;
  public static final int textThree = R.id.textThree;
  public static final int textTwo = R.id.textTwo;
  public static final int toolbar = R.id.toolbar;
  public static final int valueOne = R.id.valueOne;
  public static final int valueThree = R.id.valueThree;
  public static final int valueTwo = R.id.valueTwo;
}
