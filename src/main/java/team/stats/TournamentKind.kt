package team.stats

import v8.c_2

/**
 * Only TOURNAMENT entries reach the standings page; TeamStatisticsLoader filters CUP entries out.
 */
internal enum class TournamentKind {
    @c_2("tournament") TOURNAMENT,
    @c_2("cup") CUP
}
