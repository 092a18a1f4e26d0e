package app.match;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ColorResIds. */
public final class ColorResIds {
  private ColorResIds() {}

  public static final int HOME_TEAM_COLOR_RES_ID = R.color.home_team_color_res_id;
  public static final int substitutionBackground = R.color.substitutionBackground;
}
