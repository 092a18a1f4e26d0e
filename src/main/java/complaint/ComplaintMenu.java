package complaint;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ComplaintMenu: the actions on another user's profile. */
public final class ComplaintMenu {
  private ComplaintMenu() {}

  public static final int user_actions = R.menu.user_actions;
}
