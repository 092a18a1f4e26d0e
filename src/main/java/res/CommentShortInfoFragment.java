/*
 * Copies the string ids into static constants equal to their R values, so callers can pass them
 * directly to getString or a dialog builder. The private constructor keeps the class a holder of
 * constants.
 */
package res;

import org.x90live.fcbarcelona2018.R;

/** String resource ids that the code reads through res.CommentShortInfoFragment: the More screen's support mail and cache dialog. */
public final class CommentShortInfoFragment {
  private CommentShortInfoFragment() {}

  public static final int support_subject = R.string.support_subject;
  public static final int support_chooser_title = R.string.support_chooser_title;
  public static final int support_token = R.string.support_token;
  public static final int support_device_id = R.string.support_device_id;
  public static final int support_user_id = R.string.support_user_id;
  public static final int support_app_id = R.string.support_app_id;
  public static final int support_app_version = R.string.support_app_version;
  public static final int support_device_model = R.string.support_device_model;
  public static final int support_android_version = R.string.support_android_version;
  /**
   * The three clear_cache_ ids belong to the cache dialog: its message and its accept and cancel
   * buttons.
   */
  public static final int clear_cache_message = R.string.clear_cache_message;
  public static final int clear_cache_accept = R.string.clear_cache_accept;
  public static final int clear_cache_cancel = R.string.clear_cache_cancel;
}
