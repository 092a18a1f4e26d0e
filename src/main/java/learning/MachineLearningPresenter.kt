package learning

import app.navigation.JobOwner
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.logError

class MachineLearningPresenter(private val interactor: MachineLearningInteractor) : JobOwner {

    private val disposables: iq.a_2 = iq.a_2()

    fun subscribe(block: () -> iq.b_2) = addJob(block)

    override val subscriptions: iq.a_2
        get() = disposables

    override fun onClear() {
        clearJobs()
    }

    /**
     * Fire-and-forget: success is ignored and failures are only logged, so nothing reaches a
     * screen.
     */
    fun sendMachineLearning(id: String, type: ObjectType) {
       subscribe {
            interactor.sendMachineLearningData(id, type)
                .q(
                    { },
                    { error -> error.logError() }
                )
        }
    }
}
