package app.resources;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through DrawableResIds. */
public final class DrawableResIds {
  private DrawableResIds() {}

  public static final int ICON_ALERT = R.layout.icon_alert;
}
