package util.comparison

/**
 * Compares [Comparable] objects in their natural ("ascending") order.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Returns the ReverseOrderComparator singleton, so reversing twice gives back this same
     * object.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
