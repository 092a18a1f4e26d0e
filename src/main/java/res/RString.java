package res;

import org.x90live.fcbarcelona2018.R;

/** String resources that the code reads through RString. */
public final class RString {
  private RString() {}

  public static final int preferencesName = R.string.preferences_name;
}
