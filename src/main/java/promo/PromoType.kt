package promo

/** The kind of bookmaker promotion a row shows. */
typealias PromoType = ads4.BettingAdType
