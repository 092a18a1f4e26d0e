package app.match2

import app.model3.BookmakerOddsEntity
import v8.c_2

/**
 * bettingOdds is an empty list whenever the argument is omitted.
 */
data class MatchEntityUpdate(
   @c_2("bettingOdds")
   val bettingOdds: List<BookmakerOddsEntity> = emptyList(),
)
