package injection

import app.moderation.ban.BanRepository
import chat3.ItemSource
import chat3.RepositoryItemSource
import app.moderation.BanUserPresenter
import app.moderation.BanUserView
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    // These are shared singletons; the presenter factory below builds a fresh instance per
    // request.
    single { BanRepository(get()) }
    single<ItemSource> { RepositoryItemSource(get()) }

    // The view is passed in as a parameter when the presenter is requested.
    factory { (view: BanUserView) -> BanUserPresenter(view, get()) }
}
