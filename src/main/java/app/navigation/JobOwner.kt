package app.navigation

import etalon.sports.ru.api.error.ServerErrorException
import base.DataView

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
    val subscriptions: iq.a_2

    fun clearCache()

    /**
     * Функция, прикрепляющая созданную задачу к подпискам владельца.
     *
     * @param job - фабрика прикрепляемого элемента.
     */
    fun addJob(job: () -> iq.b_2) {
        // The factory runs on every call, so each call passes a newly created element.
        subscriptions.c(job())
    }

    /**
     * Функция, удаляющая все задачи, за которые владелец несет ответственность.
     */
    fun clearJobs() {
        subscriptions.a()
    }

    /**
     * Метод, передающий возникшую в цепочке [ServerErrorException] в [dataView].
     *
     * @param dataView - экземпляр [DataView], отображающий ошибки сервера
     */
    fun fq.b_2.handleErrors(dataView: DataView?): fq.b_2 = f { error ->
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
    fun <T> fq.v_2<T>.handleErrors(dataView: DataView?): fq.v_2<T> = g { error ->
        if (error is ServerErrorException) {
            dataView?.showServerError(error)
        }
    }
}
