package odds

/** A betting odds row at its nesting [level], which ItemSizeCalculator sizes the row by. */
class BettingOddsMapper(val level: Int)
