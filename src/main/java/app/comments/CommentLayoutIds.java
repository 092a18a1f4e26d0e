/*
 * Gathers layout resource ids for comment rows, footer, separator, show-all and child replies as
 * static fields read through this class.
 */
package app.comments;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through CommentLayoutIds. */
public final class CommentLayoutIds {
  /**
   * Private so the class is never instantiated; it only carries static fields.
   */
  private CommentLayoutIds() {}

  public static final int COMMENT = R.layout.comment;
  public static final int FOOTER = R.layout.footer;
  public static final int SEPARATOR = R.layout.separator;
  public static final int SHOW_ALL = R.layout.show_all;
  public static final int itemChildReply = R.layout.item_child_reply;
  public static final int itemComment = R.layout.item_comment;
  public static final int itemCommentAd = R.layout.item_comment_ad;
  public static final int itemCommentListChild = R.layout.item_comment_list_child;
  public static final int itemCommentListChildAction = R.layout.item_comment_list_child_action;
}
