package app.news3;

import org.x90live.fcbarcelona2018.R;

/** Plural ids that the article rows read through RPlurals. */
public final class RPlurals {
  private RPlurals() {}

  public static final int comments = R.plurals.comments;
}
