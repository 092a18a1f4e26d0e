package app;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through AnalyticsProperties. */
public final class AnalyticsProperties {
  private AnalyticsProperties() {}

  public static final int root = R.id.root;
}
