/*
 * Declares the daily bonus operations: deciding whether to show the bonus page, loading it,
 * claiming a bonus and reordering bonus items.
 */
package app.bonus.daily

import bd.BonusItem
import bd.BonusPage
import io.reactivex.Single

interface DailyBonusContract {
    fun showBonuses(bonusesCallback: (BonusPage) -> Unit, notShowCallback: () -> Unit)

    fun getBonusesModel(): Single<BonusPage>

    fun claimBonus(index: Int)

    fun reorderBonuses(
        bonuses: List<BonusItem>,
        from: Int,
        targetIndex: Int
    ): List<BonusItem>
}
