package res;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through CheckDrawables. */
public final class CheckDrawables {
  private CheckDrawables() {}

  public static final int unchecked = R.drawable.unchecked;
}
