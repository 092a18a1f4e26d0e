package bans;

import org.x90live.fcbarcelona2018.R;

/** Menu resources that the code reads through BanMenus. */
public final class BanMenus {
  private BanMenus() {}

  public static final int banMenu = R.menu.ban_menu;
}
