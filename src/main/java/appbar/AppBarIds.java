package appbar;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through AppBarIds. */
public final class AppBarIds {
  private AppBarIds() {}

  public static final int search = R.id.search;
}
