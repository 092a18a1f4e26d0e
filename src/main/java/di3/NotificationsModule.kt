package di3

import app.notifications.ui.RecentEventsPresenter
import app.notifications.ui.RecentEventsView
import app.complaint.ComplaintHandler
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintView
import complaintdi.complaintModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The recent notifications list: its presenter, created with the screen as its view.
 */
object NotificationsModule {
    fun getModule(): Module = module {
        includes(complaintModule)
        factory { (view: RecentEventsView) -> RecentEventsPresenter(get(), view) }
        // Complaints about the listed messages, with the screen as the complaint presenter's handler.
        factory<ComplaintView> { (handler: ComplaintHandler) -> ComplaintPresenter(get(), handler) }
    }
}
