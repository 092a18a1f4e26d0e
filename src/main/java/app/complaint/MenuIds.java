package app.complaint;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through MenuIds. */
public final class MenuIds {
  private MenuIds() {}

  public static final int complaint = R.menu.complaint;
}
