package billing;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through BillingLayouts. */
public final class BillingLayouts {
  private BillingLayouts() {}

  public static final int activity_paid_subscription = R.layout.activity_paid_subscription;
}
