/*
 * Hands out a CoroutineScope; DefaultScopeProvider is one implementation.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope

interface ScopeProvider {
    fun scope(): CoroutineScope
}
