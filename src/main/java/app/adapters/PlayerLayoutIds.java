/*
 * The player screen's row delegates inflate their layouts through these names instead of through R
 * directly. The class holds only int constants.
 */
package app.adapters;

import org.x90live.fcbarcelona2018.R;

/** Layouts of the player screen's list rows. */
public final class PlayerLayoutIds {
  /**
   * The private constructor keeps this constants holder from being instantiated.
   */
  private PlayerLayoutIds() {}

  public static final int CAREER_TEAM = R.layout.item_player_career;
  public static final int CAREER_TOTAL = R.layout.item_player_career_total;
  public static final int PLAYER_MATCH = R.layout.item_player_matches;
  public static final int PLAYER_MATCH_STAT = R.layout.item_player_matches_stat;
  public static final int GOALS_ASSISTS_STAT = R.layout.item_goals_assists_stat;
  public static final int SUMMARY_CAREER = R.layout.item_player_summary_career;
  public static final int SUMMARY_MATCHES = R.layout.item_player_summary_matches;
  /**
   * SUMMARY_PREVIOUS and SUMMARY_PREVIOUS_STAT back the last-match row and the rows of its
   * figures, used by ScoreAdapter and QuoteAdapter.
   */
  public static final int SUMMARY_PREVIOUS = R.layout.item_player_summary_previous;
  public static final int SUMMARY_PREVIOUS_STAT = R.layout.item_player_summary_previous_stat;
  public static final int SUMMARY_STAT_LIST = R.layout.item_player_summary_stat_matches_list;
  public static final int SEASON_DATE = R.layout.item_player_season_date;
  public static final int SEASON_TOURNAMENT = R.layout.item_player_season_tournament;
}
