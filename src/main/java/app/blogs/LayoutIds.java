package app.blogs;

import org.x90live.fcbarcelona2018.R;

/** Layouts of the blogs feed's own rows. */
public final class LayoutIds {
  private LayoutIds() {}

  public static final int blogPostCreate = R.layout.item_blog_post_create_bright;
  public static final int blogPostHeader = R.layout.item_blog_post_header;
}
