package app.news3;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through NewsStrings. */
public final class NewsStrings {
  private NewsStrings() {}

  public static final int extraLabel = R.string.extraLabel;
  public static final int statusLabel = R.string.statusLabel;
}
