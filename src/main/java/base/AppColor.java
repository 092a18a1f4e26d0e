/*
 * Gathers the app's colour resource ids as constants, so code in this package refers to R.color
 * entries through AppColor. It holds only ids, not colour values, which still have to be resolved
 * against a Context.
 */
package base;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through AppColor. */
public final class AppColor {
  /**
   * Private constructor: the class is only a holder of static ids.
   */
  private AppColor() {}

  /**
   * ACCENT and accent both hold R.color.accent, so either name gives the same colour.
   */
  public static final int ACCENT = R.color.accent;
  /**
   * DEFAULT points at the zone_default resource, despite its general name.
   */
  public static final int DEFAULT = R.color.zone_default;
  public static final int GUEST_TEAM_COLOR_RES_ID = R.color.guest_team_color_res_id;
  /**
   * The home, draw and away result colours are resources of their own, separate from resultWin,
   * resultDraw and resultLoss further down.
   */
  public static final int RESULT_AWAY = R.color.result_away;
  public static final int RESULT_DRAW = R.color.result_draw;
  public static final int RESULT_HOME = R.color.result_home;
  public static final int TEXT_PRIMARY = R.color.text_primary;
  public static final int accent = R.color.accent;
  public static final int assists = R.color.assists;
  public static final int careerTotal = R.color.careerTotal;
  public static final int colorPrimary = R.color.colorPrimary;
  public static final int customLabelBackground = R.color.customLabelBackground;
  public static final int customTabsToolbar = R.color.customTabsToolbar;
  public static final int dialogTint = R.color.dialogTint;
  public static final int divider = R.color.divider;
  public static final int extraLabelBackground = R.color.extraLabelBackground;
  public static final int goals = R.color.goals;
  public static final int icon_color = R.color.icon_color;
  public static final int labelBackground = R.color.labelBackground;
  public static final int labelColor = R.color.labelColor;
  public static final int linkText = R.color.linkText;
  public static final int logo_border = R.color.logo_border;
  public static final int muted = R.color.muted;
  public static final int primary = R.color.primary;
  public static final int regularTextColor = R.color.regularTextColor;
  public static final int resultDraw = R.color.resultDraw;
  public static final int resultLoss = R.color.resultLoss;
  public static final int resultWin = R.color.resultWin;
  public static final int selectedTextColor = R.color.selectedTextColor;
  public static final int statNeutral = R.color.statNeutral;
  public static final int statPositive = R.color.statPositive;
  public static final int statValue = R.color.statValue;
  /**
   * Four numbered user colours, user_color_1 through user_color_4, each its own resource.
   */
  public static final int user_color_1 = R.color.user_color_1;
  public static final int user_color_2 = R.color.user_color_2;
  public static final int user_color_3 = R.color.user_color_3;
  public static final int user_color_4 = R.color.user_color_4;
}
