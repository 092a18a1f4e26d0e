package bd

import ads4.AdEventType

/**
 * The daily bonus days with the current (1-based) day; eventListener reports views and clicks to
 * the custom ad the page came from.
 */
data class BonusPage(
    val bonuses: List<BonusItem> = emptyList(),
    val currentPosition: Int = 0,
    val bestPosition: Int = -1,
    val eventListener: ((AdEventType) -> Unit)? = null,
) {
    /** A page without prizes has nothing left to claim. */
    val isClaimed: Boolean get() = bonuses.isEmpty()

    val maxDays: Int get() = bonuses.size
}
