/*
 * Declares bonus-data operations, with RxJava Single and Completable for asynchronous work and
 * plain return values for list updates and counts.
 */
package app.nativead

import bd.BonusItem
import bd.BonusPage
import io.reactivex.Completable
import io.reactivex.Single

interface BonusRepository {
    /**
     * When the caller omits offset, it defaults to selectedDay.
     */
    fun setBonusesSelectedDay(
        bonuses: List<BonusItem>,
        selectedDay: Int,
        offset: Int = selectedDay
    ): List<BonusItem>

    fun getCount(): Int

    fun getSelectedFlow(): Single<Boolean>

    fun getBonus(day: Int): Completable

    fun getBonusesFlow(): Single<BonusPage>
}
