/*
 * Contract for objects that can be asked to refresh themselves.
 */
package app.refresh

interface Refreshable {
    fun refresh()
}
