package authui;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through AuthDrawables. */
public final class AuthDrawables {
  private AuthDrawables() {}

  public static final int back = R.drawable.back;
}
