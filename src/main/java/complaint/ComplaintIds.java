package complaint;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ComplaintIds. */
public final class ComplaintIds {
  private ComplaintIds() {}

  public static final int complaint_sent = R.string.complaint_sent;
}
