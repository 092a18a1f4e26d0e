/*
 * Re-exports the chat layouts' ids as static constants equal to their R.layout values. The private
 * constructor leaves the class as a holder of these ten fields and nothing else.
 */
package res;

import org.x90live.fcbarcelona2018.R;

/** Layout ids that the chat screens and their adapters read through LayoutRes. */
public final class LayoutRes {
  private LayoutRes() {}

  public static final int fragment_chat_room_list = R.layout.fragment_chat_room_list;
  /**
   * The item_chat_ ids are row layouts; fragment_chat_room_list is the only non-row layout here.
   */
  public static final int item_chat_open_chat = R.layout.item_chat_open_chat;
  public static final int item_chat_system_message = R.layout.item_chat_system_message;
  public static final int item_chat_custom_ad = R.layout.item_chat_custom_ad;
  public static final int item_chat_divider = R.layout.item_chat_divider;
  public static final int item_chat_guest_message = R.layout.item_chat_guest_message;
  public static final int item_chat_notice = R.layout.item_chat_notice;
  public static final int item_chat_reply_message = R.layout.item_chat_reply_message;
  public static final int item_chat_user_message = R.layout.item_chat_user_message;
  public static final int item_chat_user_reply = R.layout.item_chat_user_reply;
}
