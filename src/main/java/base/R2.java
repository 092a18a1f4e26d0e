/*
 * Collects string resource ids under a second class name, so code can read R.string entries
 * through R2. Several resources appear under two constant names.
 */
package base;

import org.x90live.fcbarcelona2018.R;

/** String resource ids that the code reads through R2. */
public final class R2 {
  /**
   * Private, so the class cannot be instantiated from outside.
   */
  private R2() {}

  public static final int app_name = R.string.app_name;
  public static final int app_id = R.string.app_id;
  public static final int app_package = R.string.app_package;
  public static final int notification_title = R.string.notification_title;
  public static final int developer_preferences = R.string.developer_preferences;
  public static final int error_server_title = R.string.error_server_title;
  public static final int error_server_message = R.string.error_server_message;
  public static final int error_common = R.string.error_common;
  public static final int error_network = R.string.error_network;
  /**
   * connection_error is another name for R.string.error_connection, so the two constants hold the
   * same id.
   */
  public static final int error_connection = R.string.error_connection;
  public static final int connection_error = R.string.error_connection;
  public static final int empty_error = R.string.empty_error;
  public static final int retry = R.string.retry;
  public static final int text_copied = R.string.text_copied;
  /**
   * complaint_message and complaintMessage are the same resource under two spellings, and so are
   * complaint_action and complaintAction.
   */
  public static final int complaint_message = R.string.complaint_message;
  public static final int complaintMessage = R.string.complaint_message;
  public static final int complaint_action = R.string.complaint_action;
  public static final int complaintAction = R.string.complaint_action;
  /**
   * Each support_ constant maps to the string resource of the same name.
   */
  public static final int support_subject = R.string.support_subject;
  public static final int support_chooser_title = R.string.support_chooser_title;
  public static final int support_token = R.string.support_token;
  public static final int support_device_id = R.string.support_device_id;
  public static final int support_user_id = R.string.support_user_id;
  public static final int support_app_id = R.string.support_app_id;
  public static final int support_app_version = R.string.support_app_version;
  public static final int support_device_model = R.string.support_device_model;
  public static final int support_android_version = R.string.support_android_version;
}
