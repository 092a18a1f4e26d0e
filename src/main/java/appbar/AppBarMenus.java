package appbar;

import org.x90live.fcbarcelona2018.R;

/** Menu resources that the code reads through AppBarMenus. */
public final class AppBarMenus {
  private AppBarMenus() {}

  public static final int main = R.menu.main;
}
