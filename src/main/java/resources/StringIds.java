package resources;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through StringIds. */
public final class StringIds {
  private StringIds() {}

  public static final int label_you = R.string.label_you;
  public static final int repliedTitle = R.string.repliedTitle;
  public static final int status_is_typing = R.string.status_is_typing;
}
