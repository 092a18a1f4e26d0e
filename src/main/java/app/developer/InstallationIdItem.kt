package app.developer

/**
 * The developer menu's row with the Firebase installation id, last in the list.
 */
data class InstallationIdItem(val id: String)
