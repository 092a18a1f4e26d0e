package chatresources;

import org.x90live.fcbarcelona2018.R;

/** Layout ids that the chat screen reads through LayoutRes. */
public final class LayoutRes {
  private LayoutRes() {}

  public static final int fragment_chat = R.layout.fragment_chat;
  public static final int dialog_message_actions = R.layout.dialog_message_actions;
}
