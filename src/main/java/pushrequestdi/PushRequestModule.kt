/*
 * Builds a new PushRequestPresenter for each request, with the caller's view and Koin's Context.
 */
package pushrequestdi

import org.koin.dsl.module
import pushrequest.PushRequestPresenter
import pushrequest.PushRequestView

val pushRequestModule = module {
    factory { (view: PushRequestView) -> PushRequestPresenter(view, get()) }
}
