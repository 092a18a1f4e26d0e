/*
 * Gives the team statistics code named access to string resource ids: a title and a subtitle for
 * each of goals, assists and cards, and three result labels for home, draw and away.
 */
package team.stats;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through StringIds. */
public final class StringIds {
  private StringIds() {}

  public static final int ASSISTS_SUBTITLE = R.string.assists_subtitle;
  public static final int ASSISTS_TITLE = R.string.assists_title;
  public static final int CARDS_SUBTITLE = R.string.cards_subtitle;
  public static final int CARDS_TITLE = R.string.cards_title;
  public static final int GOALS_SUBTITLE = R.string.goals_subtitle;
  public static final int GOALS_TITLE = R.string.goals_title;
  public static final int RESULT_AWAY = R.string.result_away;
  public static final int RESULT_DRAW = R.string.result_draw;
  public static final int RESULT_HOME = R.string.result_home;
}
