/*
 * Holds the ban screen's view ids as constants taken from the app's R class.
 */
package bans;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through BanIds. */
public final class BanIds {
  /**
   * Private, so the class only serves its static ids.
   */
  private BanIds() {}

  public static final int actionBan = R.id.actionBan;
  public static final int radioPermanent = R.id.radioPermanent;
  public static final int radioShadow = R.id.radioShadow;
  public static final int radioTemporary = R.id.radioTemporary;
  public static final int root = R.id.root;
}
