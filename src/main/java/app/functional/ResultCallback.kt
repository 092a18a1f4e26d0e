package app.functional

import kotlin.Function

/**
 * Combines the untyped vararg call with Function over the same result type.
 */
interface ResultCallback<out R> : VarargFunction<R>, Function<R>
