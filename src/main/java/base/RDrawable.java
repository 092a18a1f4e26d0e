/*
 * Mirrors drawable ids from the app's R class as static int fields. The private constructor keeps
 * the class from being instantiated, so it serves only as a namespace for these ids.
 */
package base;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through RDrawable. */
public final class RDrawable {
  private RDrawable() {}

  public static final int checked = R.drawable.checked;
  public static final int comment = R.drawable.comment;
  /**
   * Some fields use camelCase names for snake_case resources, such as complaintIcon for
   * complaint_icon, and others keep the resource name, so search by the resource name before
   * renaming either side.
   */
  public static final int complaintIcon = R.drawable.complaint_icon;
  public static final int icPopular = R.drawable.ic_popular;
  public static final int ic_avatar_placeholder = R.drawable.ic_avatar_placeholder;
  public static final int ic_back = R.drawable.ic_back;
  public static final int ic_chat_like = R.drawable.ic_chat_like;
  public static final int ic_complaint = R.drawable.ic_complaint;
  public static final int ic_dismiss = R.drawable.ic_dismiss;
  public static final int ic_done = R.drawable.ic_done;
  public static final int ic_error = R.drawable.ic_error;
  public static final int ic_logo = R.drawable.ic_logo;
  public static final int ic_rating = R.drawable.ic_rating;
  public static final int ic_send = R.drawable.ic_send;
  public static final int ic_success = R.drawable.ic_success;
  public static final int notificationLarge = R.drawable.notification_large;
  public static final int notificationSmall = R.drawable.notification_small;
  public static final int successIcon = R.drawable.success_icon;
  /**
   * The eight badge ids, numbered 1 to 8, are separate fields with no array or lookup here, so
   * choosing a badge by its number needs its own mapping.
   */
  public static final int user_badge_1 = R.drawable.user_badge_1;
  public static final int user_badge_2 = R.drawable.user_badge_2;
  public static final int user_badge_3 = R.drawable.user_badge_3;
  public static final int user_badge_4 = R.drawable.user_badge_4;
  public static final int user_badge_5 = R.drawable.user_badge_5;
  public static final int user_badge_6 = R.drawable.user_badge_6;
  public static final int user_badge_7 = R.drawable.user_badge_7;
  public static final int user_badge_8 = R.drawable.user_badge_8;
}
