/*
 * Decides whether to show the daily bonus page and builds it. showBonuses waits for the
 * repository's show flag, loads the page through getBonusesModel, drops claimed or used-up pages,
 * and then calls one of its two callbacks. getBonusesModel serves the cached page or fetches one
 * and marks its best position. Claiming and reordering go straight to the repository.
 */
package app.bonus.daily

import android.annotation.SuppressLint
import bd.BonusPage
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.applySchedulers
import app.nativead.BonusRepository
import app.remoteconfig.RemoteConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import bd.BonusItem

class DailyBonusPresenter(
    private val dailyBonusRepository: BonusRepository
) : DailyBonusContract {
    /**
     * Cached page that getBonusesModel returns unchanged while its isClaimed is false.
     */
    private var bonusesModel = BonusPage()

    // Marks the bonus whose text holds the largest number; -1 when none is above zero.
    private fun BonusPage.withBestPosition(): BonusPage {
        // Starting at zero means only amounts above zero can win, and the strict comparison keeps
        // the first index on ties: "100", "2 500", "2500" give 100, 2500, 2500 and best position
        // 1.
        var maxFromPosition = 0
        var fromPosition = -1
        this.bonuses.forEachIndexed { index, product ->
            val num = product.amount.filter { it.isDigit() }.toIntOrNull() ?: 0
            if (num > maxFromPosition) {
                fromPosition = index
                maxFromPosition = num
            }
        }
        return copy(bestPosition = fromPosition)
    }

    @SuppressLint("CheckResult")
    override fun claimBonus(index: Int) {
        // The result is discarded and errors are only logged, so callers learn nothing of the
        // outcome.
        dailyBonusRepository.getBonus(index)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                { error -> error.logError() })
    }

    /**
     * Passes targetIndex before from to the repository.
     */
    override fun reorderBonuses(
        bonuses: List<BonusItem>,
        from: Int,
        targetIndex: Int
    ): List<BonusItem> = dailyBonusRepository.setBonusesSelectedDay(bonuses, targetIndex, from)

    @SuppressLint("CheckResult")
    override fun showBonuses(
        bonusesCallback: (BonusPage) -> Unit,
        notShowCallback: () -> Unit
    ) {
        // A false show flag becomes a default page that still goes through the filter below.
        dailyBonusRepository.getSelectedFlow()
            .delay(300L, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap { needShow ->
                if (needShow) {
                    getBonusesModel()
                } else {
                    Single.just(BonusPage())
                }
            }
            .filter { model -> !model.isClaimed && dailyBonusRepository.getCount() < model.maxDays }
            .applySchedulers()
            .subscribe(
                { model ->
                    bonusesCallback.invoke(model)
                },
                { error ->
                    handleError(error)
                    notShowCallback.invoke()
                },
                {
                    // The filter turns the Single into a Maybe, so a dropped page completes empty
                    // and ends here.
                    notShowCallback.invoke()
                }
            )
    }

    override fun getBonusesModel(): Single<BonusPage> {
        return if (!bonusesModel.isClaimed) {
            Single.just(bonusesModel)
        } else {
            // Remote config is read only on subscription; outside the range an empty page is
            // emitted, which withBestPosition marks with -1.
            Single.fromCallable { RemoteConfig.isVersionInRange() }
                .flatMap { withAd ->
                    if (!withAd) {
                        Single.just(BonusPage(listOf()))
                    } else {
                        dailyBonusRepository.getBonusesFlow()
                    }
                }
                .map { it.withBestPosition() }
        }
    }

    private companion object
}
