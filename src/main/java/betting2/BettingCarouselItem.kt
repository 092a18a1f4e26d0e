package betting2

/** The feed's betting carousel: one row holding every bookmaker's offer. */
data class BettingCarouselItem(val items: List<BettingBookmakerModel>)
