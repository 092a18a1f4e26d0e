package app.navigation

import etalon.sports.ru.api.error.ServerErrorException
import base.DataView
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Интерфейс, описывающий контракт владельца списка задач.
 */
interface JobOwner {
    /**
     * Контейнер подписок, которыми управляет владелец.
     *
     * @see addJob
     * @see clearJobs
     */
    val subscriptions: CompositeDisposable

    fun clearCache() {
        clearJobs()
    }

    /**
     * Функция, прикрепляющая созданную задачу к подпискам владельца.
     *
     * @param job - фабрика прикрепляемого элемента.
     */
    fun addJob(job: () -> Disposable) {
        // The factory runs on every call, so each call passes a newly created element.
        subscriptions.add(job())
    }

    /**
     * Функция, удаляющая все задачи, за которые владелец несет ответственность.
     */
    fun clearJobs() {
        subscriptions.clear()
    }

    /**
     * Метод, передающий возникшую в цепочке [ServerErrorException] в [dataView].
     *
     * @param dataView - экземпляр [DataView], отображающий ошибки сервера
     */
    fun Completable.handleErrors(dataView: DataView?): Completable = doOnError { error ->
        if (error is ServerErrorException) {
            // Only ServerErrorException reaches dataView; other errors are ignored here, and a
            // null dataView shows nothing.
            dataView?.showServerError(error)
        }
    }

    /**
     * Метод, передающий возникшую в цепочке [ServerErrorException] в [dataView].
     *
     * @param dataView - экземпляр [DataView], отображающий ошибки сервера
     */
    fun <T> Single<T>.handleErrors(dataView: DataView?): Single<T> = doOnError { error ->
        if (error is ServerErrorException) {
            dataView?.showServerError(error)
        }
    }

    /** The result arrives on the main thread, with server errors shown by [dataView]. */
    fun <T> Single<T>.applySchedulers(dataView: DataView?): Single<T> =
        observeOn(AndroidSchedulers.mainThread()).handleErrors(dataView)

    fun Completable.applySchedulers(dataView: DataView?): Completable =
        observeOn(AndroidSchedulers.mainThread()).handleErrors(dataView)
}
