/*
 * Marks a VarargFunction whose untyped call yields a V, adding no members.
 */
package app.functional

interface ValueSupplier<out V> : VarargFunction<V>
