package app.strings;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through StringIds. */
public final class StringIds {
  private StringIds() {}

  public static final int commentAuthorTitle = R.string.commentAuthorTitle;
}
