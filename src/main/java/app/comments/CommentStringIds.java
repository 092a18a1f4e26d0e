/*
 * Holds string resource ids as static fields; each field copies the matching R.string entry.
 */
package app.comments;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through CommentStringIds. */
public final class CommentStringIds {
  /**
   * Private, so outside code cannot create an instance.
   */
  private CommentStringIds() {}

  public static final int a = R.string.comment_string_ids_a;
  public static final int childActionText = R.string.childActionText;
  public static final int d = R.string.comment_string_ids_d;
  public static final int f = R.string.comment_string_ids_f;
  public static final int h = R.string.comment_string_ids_h;
}
