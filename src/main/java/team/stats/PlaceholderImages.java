package team.stats;

import org.x90live.fcbarcelona2018.R;

/** Drawables the team overview shows while a picture loads or when there is none. */
public final class PlaceholderImages {
  private PlaceholderImages() {}

  public static final int player = R.drawable.placeholder_player;
}
