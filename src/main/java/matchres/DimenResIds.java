package matchres;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through DimenResIds. */
public final class DimenResIds {
  private DimenResIds() {}

  public static final int goalBottomPadding = R.dimen.goalBottomPadding;
  public static final int goalFlippedBottomPadding = R.dimen.goalFlippedBottomPadding;
  public static final int goalTopPadding = R.dimen.goalTopPadding;
}
