/*
 * Gives the article body code its layout ids under the names that code uses. Each field holds the
 * matching R.layout id of the app module; the class holds only constants and cannot be
 * instantiated.
 */
package app.news3;

import org.x90live.fcbarcelona2018.R;

/** Layout ids that the article body delegates read through RLayout. */
public final class RLayout {
  private RLayout() {}

  public static final int item_news_subscribe_disable_ads = R.layout.item_news_subscribe_disable_ads;

  /**
   * item_news_image and itemNewsImage hold the same id, so either name inflates the same layout.
   */
  public static final int item_news_image = R.layout.item_news_image;
  public static final int itemNewsImage = R.layout.item_news_image;
  /**
   * Inflated once per item by BulletListViewHolder, besides any other row that uses it.
   */
  public static final int item_news_paragraph = R.layout.item_news_paragraph;
  public static final int itemNewsTwitter = R.layout.item_news_twitter;
  public static final int item_news_instagram = R.layout.item_news_instagram;
  public static final int item_news_linked_image = R.layout.item_news_linked_image;
  public static final int item_subtitle_news = R.layout.item_subtitle_news;
  public static final int itemNewsInfo = R.layout.item_news_info;
  public static final int item_news_placeholder = R.layout.item_news_placeholder;
  public static final int item_feed_placeholder = R.layout.item_feed_placeholder;
  public static final int item_iframe_news = R.layout.item_iframe_news;
  public static final int itemNewsTagList = R.layout.item_news_tag_list;
  /**
   * The outer container of a bullet list; its children are removed and re-added on every bind.
   */
  public static final int item_news_bullet_list = R.layout.item_news_bullet_list;
  public static final int item_photo_label = R.layout.item_photo_label;
  public static final int item_moderator_comment = R.layout.item_moderator_comment;
  /**
   * Inflated by BrowseAdapterDelegate; its linksContainer receives the link rows after its first
   * child.
   */
  public static final int item_related_links = R.layout.item_related_links;
}
