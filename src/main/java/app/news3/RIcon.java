package app.news3;

import org.x90live.fcbarcelona2018.R;

/** Drawable ids that the article rows read through RIcon. */
public final class RIcon {
  private RIcon() {}

  public static final int hot_comment = R.drawable.hot_comment;
}
