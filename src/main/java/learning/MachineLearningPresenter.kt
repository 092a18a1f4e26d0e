/*
 * Reports that an object was viewed, registering the repository's Completable subscription through
 * JobOwner. Call destroy to run clearJobs when the owner goes away.
 */
package learning

import app.navigation.JobOwner
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MachineLearningPresenter(private val interactor: MachineLearningInteractor) : JobOwner {

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun subscribe(block: () -> Disposable) = addJob(block)

    override val subscriptions: CompositeDisposable
        get() = disposables

    fun destroy() {
        clearJobs()
    }

    /**
     * Success does nothing and failures are only logged, so callers never learn the outcome.
     */
    fun sendView(id: String, type: ObjectType) {
       subscribe {
            interactor.sendMachineLearningData(id, type)
                .subscribe(
                    { },
                    { error -> error.logError() }
                )
        }
    }
}
