package query.custom

/**
 * A value written into a query as is, without quoting.
 */
interface CustomRawValue {
    fun value(): String
}
