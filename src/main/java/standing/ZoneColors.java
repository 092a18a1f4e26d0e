/*
 * Colors for a standing's zones; each is the R.color id of the same snake_case name.
 */
package standing;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ZoneColors. */
public final class ZoneColors {
  /**
   * Never instantiated.
   */
  private ZoneColors() {}

  public static final int CHAMPIONS_LEAGUE = R.color.champions_league;
  public static final int EUROPA_LEAGUE = R.color.europa_league;
  public static final int EUROPA_QUALIFICATION = R.color.europa_qualification;
  public static final int RELEGATION = R.color.relegation;
}
