package app.lifecycle

import app.connection.d_2
import app.connection.e_2

/**
 * Lifecycle that forwards everything to a [LifecycleRegistry] and starts in the [e_2.b_2] state.
 */
class ComposedLifecycle(
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry()
) : d_2 by lifecycleRegistry {

    /**
     * Set the initial state
     */
    init {
        // Sets [e_2.b_2] at construction, before any caller can push another state.
        lifecycleRegistry.d(e_2.b_2)
    }
}
