/*
 * Base for one-to-one mappers: a subclass supplies the single-item conversion, and the list and
 * non-null variants are built on it.
 */
package base

abstract class BaseDataMapper<K, F> {

    // Subclasses override either mapEntity or map; each defaults to the other.
    open fun mapEntity(input: K?): F? = map(input)

    fun mapItem(input: K?): F? {
        return mapEntity(input)
    }

    /**
     * Items that map to null are skipped, so the output can be shorter than the input.
     */
    private fun mapListItems(input: List<K>): List<F & Any> {
        val result = ArrayList<F & Any>()
        input.forEach {
            mapItem(it)?.let { item ->
                result.add(item)
            }

        }
        return result
    }

    /**
     * Casting a null result to a non-null type throws NullPointerException, so callers get a value
     * or a failure, never null.
     */
    private fun mapRequired(data: K?): F & Any {
        return mapEntity(data) as (F & Any)
    }


    open fun map(data: K?): F? = mapItem(data)
    fun mapAll(entities: List<K>): List<F & Any> = mapListItems(entities)
    fun mapNonNull(entities: K?): F & Any = mapRequired(entities)
}
