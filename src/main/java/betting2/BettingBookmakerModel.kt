package betting2

/**
 * Colors stay raw strings, and nothing here parses or validates them.
 */
data class BettingBookmakerModel(
    val id: String,
    val logo: BookmakerLogoModel,
    val url: String,
    val bonusButton: String,
    val bonusButtonText: String,
    val bonusNoOddsText: String,
    val primaryColor: String,
    val secondaryColor: String
) {
    /** The bookmaker's link a tap on its odds opens. */
    val patafParam: String get() = url
}
