/*
 * Maps five player match stats to their drawable ids as constants. The private constructor keeps
 * the class from being instantiated.
 */
package player.resources;

import org.x90live.fcbarcelona2018.R;

/** Icons of a player's match figures. */
public final class StatIcon {
  private StatIcon() {}

  public static final int assists = R.drawable.ic_assist;
  public static final int goals = R.drawable.ic_goal;
  public static final int penalties = R.drawable.ic_penalty;
  public static final int redCards = R.drawable.red_card;
  public static final int yellowCards = R.drawable.yellow_card;
}
