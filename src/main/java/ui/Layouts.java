package ui;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through Layouts. */
public final class Layouts {
  private Layouts() {}

  public static final int MATCH_COMPACT = R.layout.match_compact;
  public static final int MATCH_SCORED = R.layout.match_scored;
}
