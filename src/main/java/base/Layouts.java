package base;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through Layouts. */
public final class Layouts {
  private Layouts() {}

  public static final int loading = R.layout.loading;
  public static final int placeholder = R.layout.placeholder;
}
