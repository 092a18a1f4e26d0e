package app.news3;

import org.x90live.fcbarcelona2018.R;

/** View ids that the article rows read through RId. */
public final class RId {
  private RId() {}

  public static final int dislikeButton = R.id.dislikeButton;
  public static final int likeButton = R.id.likeButton;
  public static final int likesCountView = R.id.likesCountView;
}
