package team.stats;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through LayoutIds. */
public final class LayoutIds {
  private LayoutIds() {}

  public static final int LAST_MATCH = R.layout.item_team_last_match_list;
  public static final int STANDINGS = R.layout.item_team_standing_list;
}
