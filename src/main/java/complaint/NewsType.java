package complaint;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through NewsType: the notice once a complaint is sent. */
public final class NewsType {
  private NewsType() {}

  public static final int dismiss_message = R.string.complaint_sent;
}
