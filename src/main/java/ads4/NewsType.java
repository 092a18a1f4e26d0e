package ads4;

/** Resource ids that the code reads through NewsType: the layout of a native ad row. */
public final class NewsType {
  private NewsType() {}
  public static final int layoutRes = R.layout.item_ad_native;
}
