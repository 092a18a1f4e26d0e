/*
 * Joins Mapper and ValueSupplier; since Mapper already extends ValueSupplier, it adds no members
 * of its own.
 */
package app.functional

interface Transformer<in T, out V> : Mapper<T, V>, ValueSupplier<V>
