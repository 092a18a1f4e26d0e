package app.adapters;

import org.x90live.fcbarcelona2018.R;

/** Layouts of the player screen's list rows. */
public final class PlayerLayoutIds {
  private PlayerLayoutIds() {}

  public static final int CAREER_TEAM = R.layout.item_player_career;
  public static final int CAREER_TOTAL = R.layout.item_player_career_total;
  public static final int PLAYER_MATCH = R.layout.item_player_matches;
  public static final int PLAYER_MATCH_STAT = R.layout.item_player_matches_stat;
  public static final int SEASON_DATE = R.layout.item_player_season_date;
  public static final int SEASON_TOURNAMENT = R.layout.item_player_season_tournament;
}
