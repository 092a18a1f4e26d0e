/*
 * Models the possible connection states as a closed set. Connecting and WillConnect carry a retry
 * count, and Disconnecting carries whether to retry.
 */
package app.connection

sealed class ConnectionState {
    object Idle : ConnectionState()
    data class Connecting(val retryCount: Int) : ConnectionState()
    object Connected : ConnectionState()
    data class Disconnecting(val shouldRetry: Boolean) : ConnectionState()
    object Disconnected : ConnectionState()
    data class WillConnect(val retryCount: Int) : ConnectionState()
}
