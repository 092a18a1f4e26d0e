/*
 * Converts a betting-odds fragment into a summary match entity that keeps the same id and carries
 * the mapped odds.
 */
package betting.mapper

import app.fragments.BettingOddsFragment
import app.mapping.BettingMapper
import sports.model.SummaryMatchEntity

internal fun mapBettingOdds(input: BettingOddsFragment, mapper: BettingMapper) = input.mapInternal(mapper)


/**
 * Null odds stay null, and entries the mapper turns into null are dropped.
 */
private fun BettingOddsFragment.mapInternal(mapper: BettingMapper) =
    SummaryMatchEntity(
        id = id,
        bettingOdds = bettingOdds?.mapNotNull { mapper.map(it.fragments.bettingMatchOddsEntryFragment) }
    )
