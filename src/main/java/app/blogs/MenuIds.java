package app.blogs;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through MenuIds. */
public final class MenuIds {
  private MenuIds() {}

  public static final int actionComplaint = R.id.actionComplaint;
  public static final int actionShare = R.id.actionShare;
}
