package complaint;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through MatchSummaryDescriptionModel: the items of the user actions menu. */
public final class MatchSummaryDescriptionModel {
  private MatchSummaryDescriptionModel() {}

  public static final int complaint = R.id.action_user_complaint;
  public static final int block = R.id.action_user_block;
  public static final int ban = R.id.action_user_ban;
}
