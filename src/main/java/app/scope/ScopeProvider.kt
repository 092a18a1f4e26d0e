package app.scope

import es.f0_2

/**
 * Callers get their scope from here instead of building one themselves.
 */
interface ScopeProvider {
    fun scope(): f0_2
}
