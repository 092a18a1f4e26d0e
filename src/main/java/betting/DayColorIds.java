/*
 * Colour ids from R.color, named as three numbered pairs (first to third), each with a background
 * and a text colour, held in a class that cannot be instantiated.
 */
package betting;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through DayColorIds. */
public final class DayColorIds {
  private DayColorIds() {}

  public static final int firstBackground = R.color.firstBackground;
  public static final int firstText = R.color.firstText;
  public static final int secondBackground = R.color.secondBackground;
  public static final int secondText = R.color.secondText;
  public static final int thirdBackground = R.color.thirdBackground;
  public static final int thirdText = R.color.thirdText;
}
