/*
 * Callback interface whose single no-argument method, onUpdate, returns nothing.
 */
package callbacks

interface UpdateListener {
    fun onUpdate()
}
