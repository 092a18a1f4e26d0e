/*
 * Collects view ids from the app's generated R class in one place; each constant copies the R.id
 * value of the same name, so code looks views up through ResourceIds.
 */
package resources;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ResourceIds. */
public final class ResourceIds {
  /**
   * Private so the class only serves its static ids and is never instantiated.
   */
  private ResourceIds() {}

  public static final int avatarView = R.id.avatarView;
  public static final int btnClose = R.id.btnClose;
  public static final int contentLayout = R.id.contentLayout;
  public static final int dislikeButton = R.id.dislikeButton;
  public static final int likeButton = R.id.likeButton;
  public static final int noRepliesAnchor = R.id.noRepliesAnchor;
  public static final int repliesCountView = R.id.repliesCountView;
  public static final int repliesLayout = R.id.repliesLayout;
  public static final int textView = R.id.textView;
  public static final int timeView = R.id.timeView;
  public static final int txtQuoteAuthor = R.id.txtQuoteAuthor;
  public static final int txtQuoteText = R.id.txtQuoteText;
}
