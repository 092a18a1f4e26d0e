package util.comparison

/**
 * Compares [Comparable] objects in reverse ("descending") order.
 */
internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    /**
     * The arguments are swapped, so compare(1, 2) returns a positive value.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
