/*
 * String ids from R.string for the chat, in a class that cannot be instantiated. It shares its
 * simple name with betting.StringIds, so each import must name the right package.
 */
package chatresources;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through StringIds. */
public final class StringIds {
  private StringIds() {}

  public static final int already_exists = R.string.already_exists;
  public static final int ban_until = R.string.ban_until;
  public static final int chatToday = R.string.chatToday;
  public static final int chatYesterday = R.string.chatYesterday;
  public static final int chat_message = R.string.chat_message;
  /**
   * The four delete_ ids (cancel, confirm, message, title) sit together and are read only through
   * these fields.
   */
  public static final int delete_cancel = R.string.delete_cancel;
  public static final int delete_confirm = R.string.delete_confirm;
  public static final int delete_message = R.string.delete_message;
  public static final int delete_title = R.string.delete_title;
  public static final int message_deleted = R.string.message_deleted;
}
