/*
 * Types a one-argument mapping usable both as a Kotlin function and through the untyped vararg
 * invoke.
 */
package app.functional

interface Mapper<in T, out V> : ValueSupplier<V>, (T) -> V {
    fun get(value: T): V
    val source: MapperSource<T, V>

    interface MapperSource<in T, out V> : ResultCallback<V>, (T) -> V
}
