package app.provider

import hu.a_2

/**
 * Adds a source to the inherited config, which implementers may still override.
 */
interface ExtendedAdProvider : AdProvider {
    val source: a_2
}
