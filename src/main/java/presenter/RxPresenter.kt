package presenter

import base.DataView
import etalon.sports.ru.api.error.ServerErrorException
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A presenter that keeps its Rx subscriptions in one container and disposes of them when its
 * screen goes away.
 */
interface RxPresenter {

    fun getSubscriptions(): CompositeDisposable

    /** Runs [action] and keeps the subscription it returns until [destroy]. */
    fun runAction(action: () -> Disposable) {
        getSubscriptions().add(action())
    }

    /** Hands a server error of this chain to [view], which shows it. */
    fun Completable.bindLifecycle(view: DataView): Completable = doOnError { error ->
        if (error is ServerErrorException) view.showServerError(error)
    }

    /** Disposes of every subscription this presenter holds. */
    fun destroy() {
        getSubscriptions().clear()
    }
}
