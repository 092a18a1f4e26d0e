package app.news3;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through NewsColors. */
public final class NewsColors {
  private NewsColors() {}

  public static final int extraLabelText = R.color.extraLabelText;
  public static final int labelText = R.color.labelText;
}
