package app.functional

import hr.c_2

/**
 * Combines the untyped vararg call with c_2 over the same result type.
 */
interface ResultCallback<out R> : VarargFunction<R>, c_2<R>
