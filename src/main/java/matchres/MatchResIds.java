/*
 * Holds drawable ids in static constants, so callers read them through this class rather than
 * through R; the private constructor keeps the class from being created.
 */
package matchres;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through MatchResIds. */
public final class MatchResIds {
  private MatchResIds() {}

  public static final int numberBackground = R.drawable.number_background;
  public static final int playerBackground = R.drawable.player_background;
  /**
   * There are three card drawables: red, yellow and yellow-red.
   */
  public static final int redCard = R.drawable.red_card;
  public static final int teamNumberBackground = R.drawable.team_number_background;
  public static final int teamPlayerBackground = R.drawable.team_player_background;
  public static final int yellowCard = R.drawable.yellow_card;
  public static final int yellowRedCard = R.drawable.yellow_red_card;
}
