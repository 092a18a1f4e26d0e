package di3

import app.notifications.ui.RecentEventsPresenter
import app.notifications.ui.RecentEventsView
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The recent notifications list: its presenter, created with the screen as its view.
 */
object NotificationsModule {
    fun getModule(): Module = module {
        factory { (view: RecentEventsView) -> RecentEventsPresenter(get(), view) }
    }
}
