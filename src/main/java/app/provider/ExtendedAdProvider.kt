/*
 * Adds a Koin Scope that implementers must supply alongside the global config.
 */
package app.provider

import org.koin.core.scope.Scope

interface ExtendedAdProvider : AdProvider {
    val source: Scope
}
