package learning

import etalon.sports.ru.ObjectType

class MachineLearningInteractor(private val repository: MachineLearningRepository) {

    /**
     * Pass-through to the repository, with no extra handling of id or type.
     */
    fun sendMachineLearningData(id: String, type: ObjectType): fq.b_2 {
        return repository.sendMachineLearningData(id, type)
    }
}
