package app.scope

import app.dispatchers.DispatchersProvider
import es.f0_2
import es.g0_2
import es.g2_2

class DefaultScopeProvider(private val dispatchersProvider: DispatchersProvider) : ScopeProvider {
    // Supervisor job combined with the provided dispatcher
    override fun scope(): f0_2 = g0_2.a(g2_2.b(null, 1, null).H(dispatchersProvider.dispatcher()))
}
