package app.blogs;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through BlogIds. */
public final class BlogIds {
  private BlogIds() {}

  public static final int actionReport = R.id.actionReport;
  public static final int hiddenBlogAction = R.id.hiddenBlogAction;
  public static final int imgMore = R.id.imgMore;
}
