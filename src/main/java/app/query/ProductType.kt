/*
 * Product type values, passed as the picture productType argument in the match query.
 */
package app.query

enum class ProductType {
    TRIBUNA,
}
