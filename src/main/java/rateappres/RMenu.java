package rateappres;

import org.x90live.fcbarcelona2018.R;

/** Resources of the feed's rate-app cards. */
public final class RMenu {
  private RMenu() {}

  public static final int menu_close = R.menu.menu_close;
}
