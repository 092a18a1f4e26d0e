package rateappres;

import org.x90live.fcbarcelona2018.R;

/** Resources of the feed's rate-app cards. */
public final class RId {
  private RId() {}

  public static final int et_feedback = R.id.etFeedback;
}
