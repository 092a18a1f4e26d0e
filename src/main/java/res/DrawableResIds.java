package res;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through DrawableResIds. */
public final class DrawableResIds {
  private DrawableResIds() {}

  public static final int activityAnnouncementMatch = R.layout.activity_announcement_match;
  public static final int activityNotification = R.layout.activity_notification;
  public static final int activity_more = R.layout.activity_more;
}
