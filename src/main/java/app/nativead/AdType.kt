/*
 * Enumerates the native ad kinds that CustomAdMapper stamps onto each CustomAdModel.
 */
package app.nativead

enum class AdType {
    BET_AND_WATCH,
    COMMENT,
    CLICKABLE_IMAGE,
    CHAT,
    DAILY_BONUS,
    UNKNOWN
}
