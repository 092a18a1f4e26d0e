/*
 * Types a zero-argument value source usable as a Kotlin function and through the vararg invoke.
 */
package app.functional

interface Supplier<out V> : ValueSupplier<V>, () -> V {
    fun get(): V
    val source: SupplierSource<V>

    interface SupplierSource<out V> : ResultCallback<V>, () -> V
}
