/*
 * Re-exports the rate cards' five string ids as static constants equal to their R values, so
 * callers pass them straight to getString. The private constructor stops instances.
 */
package rateappres;

import org.x90live.fcbarcelona2018.R;

/** Resources of the feed's rate-app cards. */
public final class RString {
  private RString() {}

  public static final int rate_app_title = R.string.rate_app_title;
  public static final int rate_app_title_with_name = R.string.rate_app_title_with_name;
  public static final int rate_app_description = R.string.rate_app_description;
  public static final int rate_app_success_title = R.string.rate_app_success_title;
  public static final int rate_app_success_text = R.string.rate_app_success_text;
}
