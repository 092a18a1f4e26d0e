package util.comparison

/**
 * Tries each selector in turn and the first non-zero result decides, so selector order is priority
 * order.
 */
public fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // At least one selector is required; calling with none throws IllegalArgumentException.
    require(selectors.size > 0)
    return Comparator { a, b -> compareWith(a, b, selectors) }
}

/**
 * Returns the result of natural ordering of two nullable values.
 *
 * - If both values are `null`, returns zero, meaning that the values are considered equal by this ordering,
 * - If either of values is `null`, the `null` is considered less than the non-null value,
 * - Otherwise the result is determined by [Comparable.compareTo] invoked on non-nullable values.
 */
public fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // Unchecked cast: one selector's values must be comparable with each other, or compareTo
    // throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

private fun <T> compareWith(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    for (fn in selectors) {
        val v1 = fn(a)
        val v2 = fn(b)
        val diff = compareValues(v1, v2)
        if (diff != 0) return diff
    }
    return 0
}

/**
 * Returns a comparator that imposes the natural order ("ascending") of a [Comparable] object.
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
