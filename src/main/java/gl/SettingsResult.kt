package gl

/**
 * The server's answer to a settings change: its message, empty when it sent none.
 */
data class SettingsResult(val message: String)
