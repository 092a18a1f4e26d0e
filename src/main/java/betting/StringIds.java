/*
 * String ids from R.string for the day labels of days 1 to 10, held as separate static fields in a
 * class that cannot be instantiated.
 */
package betting;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through StringIds. */
public final class StringIds {
  private StringIds() {}

  /**
   * The fields run in text order, so day10Label comes first. There is no array here, so finding a
   * day's label by its number needs its own mapping.
   */
  public static final int day10Label = R.string.day10Label;
  public static final int day1Label = R.string.day1Label;
  public static final int day2Label = R.string.day2Label;
  public static final int day3Label = R.string.day3Label;
  public static final int day4Label = R.string.day4Label;
  public static final int day5Label = R.string.day5Label;
  public static final int day6Label = R.string.day6Label;
  public static final int day7Label = R.string.day7Label;
  public static final int day8Label = R.string.day8Label;
  public static final int day9Label = R.string.day9Label;
}
