/*
 * Collects layout resource ids under constant names, so code can inflate layouts through this
 * holder instead of through R directly. Some fields use upper-case names and others use camel or
 * snake case. A field's name does not always spell its layout file's name, so the value on the
 * right, not the field name, shows which file is inflated.
 */
package app.match;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through LayoutIds. */
public final class LayoutIds {
  /**
   * The constructor is private because the class only holds static ids and is never instantiated.
   */
  private LayoutIds() {}

  /**
   * The upper-case block maps each name to the layout file of the same name in snake case.
   */
  public static final int ACTION_ITEM = R.layout.action_item;
  public static final int ACTIVITY = R.layout.activity;
  public static final int CANCELLED_MATCH = R.layout.cancelled_match;
  /**
   * FUTURE_MATCH, LIVE_MATCH, POSTPONED_MATCH and CANCELLED_MATCH each point at a layout of their
   * own.
   */
  public static final int FUTURE_MATCH = R.layout.future_match;
  public static final int ITEM_OTHER_MATCH_LIST_CANCELLED = R.layout.item_other_match_list_cancelled;
  public static final int ITEM_OTHER_MATCH_LIST_RESULT = R.layout.item_other_match_list_result;
  public static final int LABEL_ITEM = R.layout.label_item;
  public static final int LIVE_MATCH = R.layout.live_match;
  public static final int LIVE_MATCH_ITEM = R.layout.live_match_item;
  public static final int MATCH_PROGRESS = R.layout.match_progress;
  public static final int MATCH_SUMMARY_DESCRIPTION = R.layout.match_summary_description;
  public static final int MATCH_SUMMARY_DISCUSS = R.layout.match_summary_discuss;
  public static final int MATCH_SUMMARY_LEADERS = R.layout.match_summary_leaders;
  public static final int MATCH_SUMMARY_PENALTY_SHOOTOUT = R.layout.match_summary_penalty_shootout;
  public static final int MATCH_SUMMARY_STANDING_TEAM = R.layout.match_summary_standing_team;
  public static final int NEXT_MATCH_ITEM = R.layout.next_match_item;
  public static final int POSTPONED_MATCH = R.layout.postponed_match;
  public static final int RED_CARD_ITEM = R.layout.red_card_item;
  public static final int fragment_match_lineup = R.layout.fragment_match_lineup;
  /**
   * From here on, camel-case names map to snake-case files; itemHeadToHeadTotalStat, for example,
   * inflates item_head_to_head_total_stat.
   */
  public static final int itemHeadToHeadTotalStat = R.layout.item_head_to_head_total_stat;
  public static final int itemMatchGoal = R.layout.item_match_goal;
  public static final int itemMatchLineup = R.layout.item_match_lineup;
  public static final int itemMatchSummaryInfo = R.layout.item_match_summary_info;
  public static final int itemMatchSummaryLabel = R.layout.item_match_summary_label;
  public static final int itemMatchSummaryLiveOtherEvent = R.layout.item_match_summary_live_other_event;
  public static final int itemMatchSummaryLiveTeaser = R.layout.item_match_summary_live_teaser;
  public static final int itemMatchSummarySeparator = R.layout.item_match_summary_separator;
  public static final int itemMatchSummaryTeaserChatMessage = R.layout.item_match_summary_teaser_chat_message;
  public static final int item_future_match_teaser = R.layout.item_future_match_teaser;
  public static final int item_head_to_head_list = R.layout.item_head_to_head_list;
  public static final int item_live_substitution = R.layout.item_live_substitution;
  /**
   * item_match_list_postponed and POSTPONED_MATCH are separate layouts, so editing one leaves the
   * other unchanged.
   */
  public static final int item_match_list_postponed = R.layout.item_match_list_postponed;
  public static final int item_match_list_result = R.layout.item_match_list_result;
  public static final int item_match_summary_cancelled_teaser = R.layout.item_match_summary_cancelled_teaser;
  public static final int item_match_summary_event = R.layout.item_match_summary_event;
  public static final int item_match_summary_live_assistant_event = R.layout.item_match_summary_live_assistant_event;
  public static final int item_match_summary_live_player_event = R.layout.item_match_summary_live_player_event;
  public static final int item_match_summary_player_event = R.layout.item_match_summary_player_event;
  public static final int item_match_summary_result_teaser = R.layout.item_match_summary_result_teaser;
  /**
   * matchCancelledItem inflates match_cancelled_item, which is not cancelled_match
   * (CANCELLED_MATCH) or item_other_match_list_cancelled, so a change to one cancelled layout does
   * not carry over to the others.
   */
  public static final int matchCancelledItem = R.layout.match_cancelled_item;
  /**
   * The last two names drop the item_ prefix: nineViewLayout inflates nine_view_layout and
   * textPairRow inflates text_pair_row.
   */
  public static final int nineViewLayout = R.layout.nine_view_layout;
  public static final int textPairRow = R.layout.text_pair_row;
}
