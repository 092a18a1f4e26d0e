package billing;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through BillingIds. */
public final class BillingIds {
  private BillingIds() {}

  public static final int container = R.id.container;
}
