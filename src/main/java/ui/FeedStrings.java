package ui;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through FeedStrings. */
public final class FeedStrings {
  private FeedStrings() {}

  public static final int select_favorite_teams = R.string.select_favorite_teams;
  public static final int title = R.string.feed_title;
}
