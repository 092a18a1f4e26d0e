package query.custom

/**
 * A value of a custom scalar type: its name and the value that stands for it in a query.
 */
interface CustomScalar {
    fun name(): String

    fun value(): Any
}
