/*
 * Koin bindings for complaints: a repository, an interactor and a presenter. Each is a factory, so
 * every injection gets a new instance.
 */
package complaintdi

import app.complaint.ComplaintHandler
import app.complaint.ComplaintInteractor
import app.complaint.ComplaintInteractorImpl
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintRepository
import app.complaint.ComplaintRepositoryImpl
import org.koin.dsl.module

// Screens inject ComplaintPresenter with parametersOf(this), the screen being its ComplaintHandler.
val complaintModule = module {
    factory<ComplaintRepository> { ComplaintRepositoryImpl(get(), get()) }
    factory<ComplaintInteractor> { ComplaintInteractorImpl(get()) }
    // get() fills the presenter's first argument from Koin, and the handler is taken from the
    // injection parameters.
    factory { (handler: ComplaintHandler) -> ComplaintPresenter(get(), handler) }
}
