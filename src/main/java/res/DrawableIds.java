package res;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through DrawableIds. */
public final class DrawableIds {
  private DrawableIds() {}

  public static final int eventIcon = R.drawable.event_icon;
  public static final int goalBackground = R.drawable.goal_background;
  public static final int ownGoalBackground = R.drawable.own_goal_background;
}
