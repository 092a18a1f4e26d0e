/*
 * Collects view and menu item resource ids as static fields of one class. The second group gives a
 * further name to ids already present in the first, so the same int is reachable under two names.
 */
package app.comments;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through CommentViewIds. */
public final class CommentViewIds {
  /**
   * Private, so outside code cannot create an instance.
   */
  private CommentViewIds() {}

  /**
   * actionComplaint and actionShare carry the same R.id values as the fields of those names in the
   * blogs menu ids.
   */
  public static final int actionComplaint = R.id.actionComplaint;
  public static final int actionCopy = R.id.actionCopy;
  public static final int actionDelete = R.id.actionDelete;
  public static final int actionEdit = R.id.actionEdit;
  public static final int actionForOthers = R.id.actionForOthers;
  public static final int actionForOwner = R.id.actionForOwner;
  public static final int actionForOwnerExtra = R.id.actionForOwnerExtra;
  public static final int actionReply = R.id.actionReply;
  public static final int actionShare = R.id.actionShare;
  public static final int afterCountView = R.id.afterCountView;
  public static final int beforeCountView = R.id.beforeCountView;
  public static final int commentRoot = R.id.commentRoot;
  public static final int countAnchor = R.id.countAnchor;
  public static final int countView = R.id.countView;
  public static final int hiddenActionFirst = R.id.hiddenActionFirst;
  public static final int hiddenActionSecond = R.id.hiddenActionSecond;
  public static final int hiddenActionThird = R.id.hiddenActionThird;
  public static final int imgAvatar = R.id.imgAvatar;
  public static final int imgDislike = R.id.imgDislike;
  public static final int imgLike = R.id.imgLike;
  public static final int imgMore = R.id.imgMore;
  public static final int menuBan = R.id.menuBan;
  public static final int menuCopy = R.id.menuCopy;
  public static final int menuDelete = R.id.menuDelete;
  public static final int menuDislike = R.id.menuDislike;
  public static final int menuEdit = R.id.menuEdit;
  public static final int menuLike = R.id.menuLike;
  public static final int menuReport = R.id.menuReport;
  public static final int ratingAnchor = R.id.ratingAnchor;
  public static final int ratingLayout = R.id.ratingLayout;
  public static final int txtComment = R.id.txtComment;
  public static final int txtComments = R.id.txtComments;
  public static final int txtCount = R.id.txtCount;
  public static final int txtDate = R.id.txtDate;
  public static final int txtName = R.id.txtName;
  public static final int txtRating = R.id.txtRating;
  public static final int txtReactionCount = R.id.txtReactionCount;
  public static final int txtReply = R.id.txtReply;
  public static final int txtStatus = R.id.txtStatus;
  public static final int txtText = R.id.txtText;

  // The names the comment row (app.comment.CommentViewHolder) reads: its menu entries and views.
  public static final int BAN_USER = R.id.menuBan;
  /**
   * Each of these equals a menu id above; COPY and menuCopy, for example, are both R.id.menuCopy.
   * A switch therefore cannot list both names as cases, because Java rejects the duplicate label.
   */
  public static final int COPY = R.id.menuCopy;
  public static final int DELETE = R.id.menuDelete;
  public static final int DISLIKE_MENU = R.id.menuDislike;
  public static final int EDIT = R.id.menuEdit;
  public static final int LIKE_MENU = R.id.menuLike;
  public static final int REPORT = R.id.menuReport;
  /**
   * The ID_ names map to differently named view ids: the author text is txtName and the counter
   * text is txtRating, so a layout must use those ids.
   */
  public static final int ID_AUTHOR_TEXT = R.id.txtName;
  public static final int ID_AVATAR = R.id.imgAvatar;
  public static final int ID_COMMENT_TEXT = R.id.txtComment;
  public static final int ID_COUNTER_TEXT = R.id.txtRating;
  public static final int ID_DATE_TEXT = R.id.txtDate;
  public static final int ID_DISLIKE_BUTTON = R.id.imgDislike;
  public static final int ID_LIKE_BUTTON = R.id.imgLike;
  public static final int ID_MORE_BUTTON = R.id.imgMore;
  /**
   * ID_NO_COUNTER_ANCHOR resolves to ratingAnchor, not countAnchor; the two are separate ids.
   */
  public static final int ID_NO_COUNTER_ANCHOR = R.id.ratingAnchor;
  /**
   * ID_ROOT_LAYOUT is commentRoot, the same id as the commentRoot field above.
   */
  public static final int ID_ROOT_LAYOUT = R.id.commentRoot;
}
