package app.complaint;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through MenuItemIds. */
public final class MenuItemIds {
  private MenuItemIds() {}

  public static final int reportUser = R.id.reportUser;
}
