package app.comments;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through CommentMenuIds. */
public final class CommentMenuIds {
  private CommentMenuIds() {}

  public static final int commentActions = R.menu.comment_actions;
}
