/*
 * Gathers drawable resource ids under constant names so code can refer to them through this
 * holder. The score backgrounds come in a plain and a live variant, and the ic_ event icons share
 * their suffixes with StringIds' event_ strings.
 */
package app.match;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through DrawableIds. */
public final class DrawableIds {
  private DrawableIds() {}

  public static final int bg_score = R.drawable.bg_score;
  public static final int bg_score_live = R.drawable.bg_score_live;
  public static final int ic_card = R.drawable.ic_card;
  public static final int ic_foul = R.drawable.ic_foul;
  public static final int ic_goal = R.drawable.ic_goal;
  public static final int ic_injury = R.drawable.ic_injury;
  public static final int ic_own_goal = R.drawable.ic_own_goal;
  public static final int ic_pass = R.drawable.ic_pass;
  public static final int ic_penalty = R.drawable.ic_penalty;
  public static final int ic_save = R.drawable.ic_save;
  public static final int ic_var = R.drawable.ic_var;
}
