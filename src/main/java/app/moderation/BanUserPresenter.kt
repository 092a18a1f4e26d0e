/*
 * Gathers a ban type and a term in days from the view, validates them, then sends the ban through
 * the injected ItemSource and reports success or failure back to the view. setBanType and
 * setBanDays must run before banUser, because canBan and getBanExpiryMillis read that state. The
 * banned flag changes only through setBanned.
 */
package app.moderation

import app.ids.ResourceIds
import app.moderation.ban.BanType
import chat3.ItemSource
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import presenter.RxPresenter
import java.util.Calendar
import java.util.Date

class BanUserPresenter(
    private val view: BanUserView,
    private val interactor: ItemSource
) : RxPresenter {

    private val disposables = CompositeDisposable()
    private var banType: BanType = BanType.NONE
    private var banDays: Long = 0
    private var banned = false

    private fun canBan(): Boolean {
        return when {
            banType == BanType.NONE -> {
                view.showBanError(false, ResourceIds.banTypeNotSelected)
                false
            }
            // A temporary ban needs a term: with banDays 0 the expiry is 0, so the request is
            // blocked.
            banType == BanType.TEMPORARY && getBanExpiryMillis() == 0L -> {
                view.showBanError(false, ResourceIds.banTermNotSelected)
                false
            }
            else -> true
        }
    }

    fun setBanned(result: Boolean) {
        banned = result
    }

    override fun getSubscriptions(): CompositeDisposable {
        return disposables
    }

    fun setBanDays(banDays: Long) {
        this.banDays = banDays
    }

    fun setBanType(banType: BanType) {
        this.banType = banType
    }

    /**
     * A null userId returns with no feedback; a failed canBan has already shown its error.
     */
    fun banUser(userId: String?) {
        if (userId == null || !canBan()) {
            return
        }

        runAction {
            // The expiry is recomputed here, so it is measured from the moment the request is
            // made.
            interactor.load(banType, userId, getBanExpiryMillis())
                .applySchedulers()
                .bindLifecycle(view)
                .subscribe({
                    view.showBanned(true)
                }, {
                    view.showErrorMessage(false, it.message)
                    it.logError()
                })
        }
    }

    /** Returns 0 when no ban term is set, otherwise the time [banDays] days from now in millis. */
    fun getBanExpiryMillis(): Long {
        if (banDays == 0L) {
            return banDays
        }
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Example: banDays 7 gives now plus seven calendar days in epoch millis; toInt keeps only
        // the low 32 bits of very large counts.
        calendar.add(Calendar.DAY_OF_YEAR, banDays.toInt())
        return calendar.time.time
    }

    fun getBanType(): BanType = banType

    fun isBanned(): Boolean = banned

}
