/*
 * Exposes four layout ids from R.layout as static fields of a class that cannot be instantiated.
 * Most field names repeat their layout's name.
 */
package betting;

import org.x90live.fcbarcelona2018.R;

/** Resource ids that the code reads through LayoutIds. */
public final class LayoutIds {
  private LayoutIds() {}

  public static final int dailyBonusPrize = R.layout.daily_bonus_prize;
  public static final int dialog_daily_bonus = R.layout.dialog_daily_bonus;
  public static final int f = R.layout.layout_ids_f;
  public static final int item_betting_daily_bonus = R.layout.item_betting_daily_bonus;
}
