/*
 * Declares a single no-argument onUpdate callback for implementers.
 */
package app.pager

interface PageCallback {
    fun onUpdate()
}
