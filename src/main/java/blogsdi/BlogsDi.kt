package blogsdi

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The blog post screen's module: the blogs repository and the blog post view model, with the
 * storage and content mappers they stand on.
 */
val blogsModule: Module = module {
    includes(di4.DataModule.module, di4.appModule, app.di5.AppModule.getModule())
}
