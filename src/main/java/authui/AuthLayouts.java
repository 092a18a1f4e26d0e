package authui;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through AuthLayouts. */
public final class AuthLayouts {
  private AuthLayouts() {}

  public static final int fragmentMultiLogIn = R.layout.fragment_multi_log_in;
}
