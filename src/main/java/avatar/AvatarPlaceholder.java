package avatar;

import org.x90live.fcbarcelona2018.R;

/** Drawable ids shown where a user has no avatar. */
public final class AvatarPlaceholder {
  private AvatarPlaceholder() {}

  public static final int DEFAULT = R.drawable.ic_avatar_placeholder;
}
