/*
 * Declares a contract to dispose of an object, query whether it is disposed, and clear it.
 */
package app.disposable

interface Disposable {
    fun dispose()
    fun isDisposed(): Boolean
    fun clear()
}
