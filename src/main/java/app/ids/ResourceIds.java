package app.ids;

/**
 * Literal resource ids; they go stale if resources are renumbered.
 */
public final class ResourceIds {
  public static final int firstId = 2131886170;

  public static final int secondId = 2131886380;

  public static final int thirdId = 2131886388;
}
