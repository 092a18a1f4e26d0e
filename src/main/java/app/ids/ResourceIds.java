/*
 * Groups three int constants that other code reads by name; it holds no logic.
 */
package app.ids;

public final class ResourceIds {
  public static final int banTypeNotSelected = 2131886170;

  public static final int banTermNotSelected = 2131886380;

  public static final int banUserTitle = 2131886388;
}
