/*
 * Cache row model whose optional error decides between the error view and the empty view.
 */
package app.cache

data class CacheModel(val error: Throwable? = null)
