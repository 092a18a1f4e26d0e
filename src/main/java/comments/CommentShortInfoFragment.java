package comments;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through CommentShortInfoFragment: the match announcement choices. */
public final class CommentShortInfoFragment {
  private CommentShortInfoFragment() {}

  public static final int defaultOption = R.string.announcement_none;
  public static final int optionTwo = R.string.announcement_fifteen_minutes;
  public static final int optionThree = R.string.announcement_thirty_minutes;
  public static final int optionFour = R.string.announcement_one_hour;
}
