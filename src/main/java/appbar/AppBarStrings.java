package appbar;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through AppBarStrings. */
public final class AppBarStrings {
  private AppBarStrings() {}

  public static final int title = R.string.app_bar_title;
}
