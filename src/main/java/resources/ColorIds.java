/*
 * Gathers the app's generated color resource ids under one class; each constant holds the R.color
 * id of the same name, so other packages read them from here.
 */
package resources;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ColorIds. */
public final class ColorIds {
  private ColorIds() {}

  public static final int chatItemAccent = R.color.chatItemAccent;
  public static final int repliedItemAccent = R.color.repliedItemAccent;
  public static final int repliedItemBackground = R.color.repliedItemBackground;
  public static final int replied_item_background = R.color.replied_item_background;
  public static final int user_item_background = R.color.user_item_background;
  public static final int user_item_highlight = R.color.user_item_highlight;
}
