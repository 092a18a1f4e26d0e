package resources;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through DrawableIds. */
public final class DrawableIds {
  private DrawableIds() {}

  public static final int ic_chat_room_offline = R.drawable.ic_chat_room_offline;
  public static final int ic_chat_room_online = R.drawable.ic_chat_room_online;
}
