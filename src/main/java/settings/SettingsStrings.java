package settings;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through SettingsStrings. */
public final class SettingsStrings {
  private SettingsStrings() {}

  public static final int notification_access_chat = R.string.notification_access_chat;
}
