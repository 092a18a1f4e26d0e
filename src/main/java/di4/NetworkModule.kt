/*
 * Registers a Koin module with single shared instances of the machine-learning repository,
 * interactor and presenter, each built from dependencies resolved by get().
 */
package di4

import learning.MachineLearningInteractor
import learning.MachineLearningPresenter
import learning.MachineLearningRepository
import org.koin.dsl.module

val networkModule = module {
    single { MachineLearningRepository(get(), get()) }
    single { MachineLearningInteractor(get()) }
    single { MachineLearningPresenter(get()) }
}
