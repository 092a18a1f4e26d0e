package app.nativead

import bd.BonusItem
import bd.BonusPage
import fq.b_2
import fq.v_2

interface BonusRepository {
    /**
     * offset defaults to selectedDay when callers omit it.
     */
    fun setBonusesSelectedDay(
        bonuses: List<BonusItem>,
        selectedDay: Int,
        offset: Int = selectedDay
    ): List<BonusItem>

    fun getCount(): Int

    fun getSelectedFlow(): v_2<Boolean>

    fun getBonus(day: Int): b_2

    fun getBonusesFlow(): v_2<BonusPage>
}
