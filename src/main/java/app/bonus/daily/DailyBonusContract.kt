package app.bonus.daily

import bonus.BonusItem
import bonus.BonusPage
import fq.v_2

/**
 * Daily bonus screen logic; results arrive through callbacks or the returned stream, not direct
 * values.
 */
interface DailyBonusContract {
    fun showBonuses(bonusesCallback: (BonusPage) -> Unit, notShowCallback: () -> Unit)

    fun getBonusesModel(): v_2<BonusPage>

    fun claimBonus(index: Int)

    fun reorderBonuses(
        bonuses: List<BonusItem>,
        from: Int,
        targetIndex: Int
    ): List<BonusItem>
}
