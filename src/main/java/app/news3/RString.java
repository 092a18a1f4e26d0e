package app.news3;

import org.x90live.fcbarcelona2018.R;

/** String ids that the article body holders read through RString. */
public final class RString {
  private RString() {}

  public static final int newsSource = R.string.news_source;
  public static final int no_comments = R.string.no_comments;
}
