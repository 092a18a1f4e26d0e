package authui;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through AuthStrings. */
public final class AuthStrings {
  private AuthStrings() {}

  public static final int subtitle = R.string.auth_subtitle;
  public static final int title = R.string.auth_title;
}
