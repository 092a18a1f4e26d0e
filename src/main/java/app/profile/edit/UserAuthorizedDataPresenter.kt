package app.profile.edit

import android.graphics.Bitmap
import base.DataView
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * The own profile's presenter as its screen sees it: the loaded user, the pending edits (null =
 * untouched), loading, avatar upload and saving. Subscriptions live until [destroy].
 */
interface UserAuthorizedDataPresenter {
    val compositeDisposable: CompositeDisposable
    var userAuthorized: UserAuthorizedModel?
    var name: String?
    var status: String?
    var photo: String?
    var country: CountryModel?

    fun hasChanges(): Boolean

    fun setLoading(loading: Boolean)

    fun uploadAvatar(bitmap: Bitmap, cacheDir: File)

    fun onCountryPickerOpened()

    /** Runs [job] and keeps the subscription it returns until [destroy]. */
    fun addDisposable(job: () -> Disposable) {
        compositeDisposable.add(job())
    }

    /** Hands a server error of this chain to [view], which shows it. */
    fun <T> Single<T>.bindLifecycle(view: DataView): Single<T> = doOnError { error ->
        if (error is ServerErrorException) view.showServerError(error)
    }

    fun destroy() {
        compositeDisposable.clear()
    }
}
