/*
 * Enumerates ban kinds, each holding a private string value.
 */
package app.moderation.ban

enum class BanType(private val value: String) {
    SHADOW("shadowBan"),
    TEMPORARY("temporaryBan"),
    PERMANENT("temporaryBan"),
    NONE("none")
}
