package xl;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through LayoutIds. */
public final class LayoutIds {
  private LayoutIds() {}

  public static final int fragmentPlayerCareer = R.layout.fragment_player_career;
}
