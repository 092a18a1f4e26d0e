package app.connection

/**
 * Adds no members of its own and only names the extended type.
 */
interface ReactiveSource<T> : mu.a_2<T>
