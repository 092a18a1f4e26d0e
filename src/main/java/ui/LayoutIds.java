/*
 * Constants for five layout resource ids: the goals summary, the match statistics, and three squad
 * layouts for player, position and out on loan.
 */
package ui;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through LayoutIds. */
public final class LayoutIds {
  private LayoutIds() {}

  public static final int GOALS_SUMMARY = R.layout.goals_summary;
  public static final int MATCHES_STAT = R.layout.matches_stat;
  public static final int SQUAD_OUT_ON_LOAN = R.layout.squad_out_on_loan;
  public static final int SQUAD_PLAYER = R.layout.squad_player;
  public static final int SQUAD_POSITION = R.layout.squad_position;
}
