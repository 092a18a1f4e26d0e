package bans;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through BanLayouts. */
public final class BanLayouts {
  private BanLayouts() {}

  public static final int activityBans = R.layout.activity_bans;
}
