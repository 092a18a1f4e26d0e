package app.news3;

import org.x90live.fcbarcelona2018.R;

/** Colour ids that the article rows read through RColor. */
public final class RColor {
  private RColor() {}

  public static final int tagChipBackground = R.color.tag_chip_background;
}
