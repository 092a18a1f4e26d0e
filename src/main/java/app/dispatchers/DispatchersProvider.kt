package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the repositories and the app scope run on. */
open class DispatchersProvider {
    /** Background work in the app-wide scope. */
    open fun dispatcher(): CoroutineDispatcher = Dispatchers.Default

    /** Blocking input and output. */
    open fun io(): CoroutineDispatcher = Dispatchers.IO
}
