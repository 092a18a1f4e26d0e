/*
 * Collects string resource ids under constant names for code that reads strings through this
 * holder. Upper-case and lower-case names sit side by side, and several pairs point at the same
 * resource, so either name gives the same text. Other pairs look alike but point at different
 * resources, so the value on the right is the only sure guide to which string is shown.
 */
package app.match;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through StringIds. */
public final class StringIds {
  /**
   * The constructor is private because the class only holds static ids and is never instantiated.
   */
  private StringIds() {}

  public static final int MATCH_MINUTE = R.string.match_minute;
  public static final int MATCH_SCORE = R.string.match_score;
  public static final int MATCH_SCORE_FORMAT = R.string.match_score_format;
  /**
   * MINUTE_FORMAT reads minute_format, which is a different resource from minuteFormat further
   * down.
   */
  public static final int MINUTE_FORMAT = R.string.minute_format;
  public static final int PERCENT_FORMAT = R.string.percent_format;
  public static final int REFEREE_LABEL = R.string.referee_label;
  public static final int SCORE_FORMAT = R.string.score_format;
  public static final int TOURNAMENT_LABEL = R.string.tournament_label;
  public static final int TOUR_TITLE = R.string.tour_title;
  public static final int VENUE_LABEL = R.string.venue_label;
  public static final int assistFormat = R.string.assistFormat;
  public static final int cancelledStatus = R.string.cancelledStatus;
  public static final int draws = R.string.draws;
  public static final int eventTitle = R.string.eventTitle;
  /**
   * Each event_ string here has an ic_ drawable with the same suffix in DrawableIds, covering the
   * same nine event kinds.
   */
  public static final int event_card = R.string.event_card;
  public static final int event_foul = R.string.event_foul;
  public static final int event_goal = R.string.event_goal;
  public static final int event_injury = R.string.event_injury;
  public static final int event_minute = R.string.event_minute;
  public static final int event_own_goal = R.string.event_own_goal;
  public static final int event_pass = R.string.event_pass;
  public static final int event_penalty = R.string.event_penalty;
  public static final int event_save = R.string.event_save;
  public static final int event_var = R.string.event_var;
  public static final int firstPeriodExtraTitle = R.string.firstPeriodExtraTitle;
  public static final int firstPeriodRegularTitle = R.string.firstPeriodRegularTitle;
  public static final int head_to_head_score = R.string.head_to_head_score;
  public static final int lineup_formation_substitutes = R.string.lineup_formation_substitutes;
  public static final int live_assistant_event_format = R.string.live_assistant_event_format;
  public static final int match_lineup_unused_subs = R.string.match_lineup_unused_subs;
  /**
   * match_minute holds the same id as MATCH_MINUTE, so both names give the same string.
   */
  public static final int match_minute = R.string.match_minute;
  public static final int match_result_status = R.string.match_result_status;
  /**
   * match_score and match_score_format repeat the ids of MATCH_SCORE and MATCH_SCORE_FORMAT.
   */
  public static final int match_score = R.string.match_score;
  public static final int match_score_format = R.string.match_score_format;
  /**
   * minuteFormat points at its own resource, so editing minute_format does not change what this
   * name shows.
   */
  public static final int minuteFormat = R.string.minuteFormat;
  public static final int noteFormat = R.string.noteFormat;
  public static final int periodEventTitle = R.string.periodEventTitle;
  public static final int postponedStatus = R.string.postponedStatus;
  /**
   * scoreFormat and score_format are two different resources. Only score_format shares its id with
   * SCORE_FORMAT.
   */
  public static final int scoreFormat = R.string.scoreFormat;
  public static final int score_format = R.string.score_format;
  public static final int secondPeriodExtraTitle = R.string.secondPeriodExtraTitle;
  public static final int secondPeriodRegularTitle = R.string.secondPeriodRegularTitle;
  public static final int soonLabel = R.string.soonLabel;
  /**
   * startsInHours, startsInMinutes, startsSoon and soonLabel are four separate resources.
   */
  public static final int startsInHours = R.string.startsInHours;
  public static final int startsInMinutes = R.string.startsInMinutes;
  public static final int startsSoon = R.string.startsSoon;
  public static final int substitutionMinute = R.string.substitutionMinute;
  public static final int substitutionNote = R.string.substitutionNote;
  public static final int teamsSeparator = R.string.teamsSeparator;
  public static final int wins = R.string.wins;
}
