package res;

import org.x90live.fcbarcelona2018.R;

/** Layout ids that the chat screens and their adapters read through LayoutRes. */
public final class LayoutRes {
  private LayoutRes() {}

  public static final int fragment_chat_room_list = R.layout.fragment_chat_room_list;
  public static final int item_chat_open_chat = R.layout.item_chat_open_chat;
  public static final int item_chat_system_message = R.layout.item_chat_system_message;
}
