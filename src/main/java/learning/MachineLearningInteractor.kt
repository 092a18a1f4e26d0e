/*
 * Passes machine-learning interaction reports for an object id and type on to the repository
 * unchanged.
 */
package learning

import etalon.sports.ru.ObjectType
import io.reactivex.Completable

class MachineLearningInteractor(private val repository: MachineLearningRepository) {

    fun sendMachineLearningData(id: String, type: ObjectType): Completable {
        return repository.sendMachineLearningData(id, type)
    }
}
