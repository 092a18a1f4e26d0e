package app;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through NavigationLayouts. */
public final class NavigationLayouts {
  private NavigationLayouts() {}

  public static final int activity_crash = R.layout.activity_crash;
}
