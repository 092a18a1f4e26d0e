package presenter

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

    /** Disposes of every subscription this presenter holds. */
    fun destroy() {
        getSubscriptions().clear()
    }
}
