/*
 * Start-and-stop contract: implementers must define stop, while start defaults to a no-op.
 */
package app.comments2

interface Lifecycle {
    fun start() {}
    fun stop()
}
