/*
 * Maps seven player match stats to string ids. cleanSheets and saves have titles here but no
 * StatIcon entry.
 */
package player.resources;

import org.x90live.fcbarcelona2018.R;

/** Titles of a player's match figures. */
public final class StatTitle {
  private StatTitle() {}

  public static final int assists = R.string.stat_assists;
  public static final int cleanSheets = R.string.stat_clean_sheets;
  public static final int goals = R.string.stat_goals;
  public static final int penalties = R.string.stat_penalties;
  public static final int redCards = R.string.stat_red_cards;
  public static final int saves = R.string.stat_saves;
  public static final int yellowCards = R.string.stat_yellow_cards;
}
