/*
 * Holds either one non-null value or nothing, and every empty result shares one instance.
 * Equality, hash code and text form all follow the held value, so two holders of equal values
 * compare equal.
 */
package app.ui

import java.util.Objects

class Optional<T> {
    private val value: T?

    private constructor() {
        value = null
    }

    private constructor(value: T) {
        // Passing null throws here instead of giving an empty holder; ofNullable is the path that
        // maps null to empty.
        Objects.requireNonNull(value)
        this.value = value
    }

    /**
     * Throws when empty, so check isPresent first.
     */
    fun get(): T = value ?: throw NoSuchElementException("No value present")
    fun isPresent(): Boolean = value != null

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Optional<*> -> false
            else -> Objects.equals(value, other.value)
        }
    }

    override fun hashCode(): Int {
        return Objects.hashCode(value)
    }

    override fun toString(): String {
        return value?.let { String.format("Optional[%s]", it) } ?: "Optional.empty"
    }

    companion object {
        /**
         * A single shared empty instance. The unchecked cast in empty() works because this
         * instance holds no value that could be read as the wrong type.
         */
        private val EMPTY: Optional<*> = Optional<Any>()

        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): Optional<T> = EMPTY as Optional<T>

        fun <T> of(value: T): Optional<T> {
            return Optional(value)
        }

        fun <T> ofNullable(value: T?): Optional<T> {
            return value?.let { of(it) } ?: empty()
        }
    }
}
