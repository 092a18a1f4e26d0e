package newsdi

import feed.di.feedModule
import org.koin.core.module.Module
import org.koin.dsl.module
import ql.CareerModuleHolder

/**
 * The news screens' module: the news repository and view models, with the data they stand on
 * (storage, network, content and comment mappers) and the article-view tracking (learning).
 */
val newsModule: Module = module {
    includes(di4.DataModule.module, feedModule(), CareerModuleHolder.module, di4.networkModule)
}
