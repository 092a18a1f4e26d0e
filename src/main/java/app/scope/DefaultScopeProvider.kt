/*
 * Builds coroutine scopes on the dispatcher from DispatchersProvider.
 */
package app.scope

import app.dispatchers.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Each scope() call makes a new SupervisorJob, so scopes share no parent and a failing child
 * leaves its siblings running.
 */
class DefaultScopeProvider(private val dispatchersProvider: DispatchersProvider) : ScopeProvider {
    // Supervisor job combined with the provided dispatcher
    override fun scope(): CoroutineScope = CoroutineScope(SupervisorJob() + dispatchersProvider.dispatcher())
}
