/*
 * View ids from R.id as static fields. There are eight action_ ids (complain, copy, delete,
 * dislike, edit, like, profile, reply) and chatDate, in a class with a private constructor.
 */
package chatresources;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through ResourceIds. */
public final class ResourceIds {
  private ResourceIds() {}

  public static final int action_complain = R.id.action_complain;
  public static final int action_copy = R.id.action_copy;
  public static final int action_delete = R.id.action_delete;
  public static final int action_dislike = R.id.action_dislike;
  public static final int action_edit = R.id.action_edit;
  public static final int action_like = R.id.action_like;
  public static final int action_profile = R.id.action_profile;
  public static final int action_reply = R.id.action_reply;
  public static final int chatDate = R.id.chatDate;
}
