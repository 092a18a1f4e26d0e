/*
 * Names four feed layout resource ids as constants: the feed title row, and the personalised
 * feed's full club, full header and league rows.
 */
package ui;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through FeedLayouts. */
public final class FeedLayouts {
  private FeedLayouts() {}

  public static final int item_feed_title = R.layout.item_feed_title;
  public static final int item_personalized_feed_full_club = R.layout.item_personalized_feed_full_club;
  public static final int item_personalized_feed_full_header = R.layout.item_personalized_feed_full_header;
  public static final int item_personalized_feed_league = R.layout.item_personalized_feed_league;
}
