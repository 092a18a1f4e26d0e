package bd

/**
 * One day of the daily bonus: the sponsor's prize for that day (from the daily-bonus custom ad)
 * and where it stands against the opened and the selected day.
 */
data class BonusItem(
    val day: Int,
    val amount: String,
    val logo: String,
    val imageUrl: String,
    val primaryColor: String,
    val secondaryColor: String,
    val url: String,
    val bookmaker: String,
    val isUnlocked: Boolean = false,
    val isSelected: Boolean = false,
    val isNextToSelected: Boolean = false,
    val isBeforeSelected: Boolean = false,
    val isOpened: Boolean = false,
    val isDefaultSkip: Boolean = false,
    val isLastItem: Boolean = false,
    val isFirstItem: Boolean = false,
)
