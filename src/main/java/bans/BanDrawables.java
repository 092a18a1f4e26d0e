package bans;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through BanDrawables. */
public final class BanDrawables {
  private BanDrawables() {}

  public static final int actionBarIcon = R.drawable.action_bar_icon;
}
