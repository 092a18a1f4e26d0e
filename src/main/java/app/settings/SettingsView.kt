/*
 * Receives the built settings rows, which the presenter delivers on the main thread.
 */
package app.settings

interface SettingsView {
    fun showItems(items: List<Any>)
}
