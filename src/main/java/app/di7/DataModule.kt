/*
 * Koin module for the team database. Each request gets new statistic list serializers built from
 * the shared Gson, and these feed one TeamDatabase instance. createdAtStart makes the singles
 * build eagerly at Koin start.
 */
package app.di7

import etalon.sports.ru.team.db.TeamDatabase
import org.koin.dsl.module
import serialization.statistic.StatisticSeasonListSerializer
import serialization.statistic.StatisticStandingListSerializer
import serialization.statistic.StatisticTeamListSerializer

val dataModule = module(createdAtStart = true) {
    factory { StatisticStandingListSerializer(gson = get()) }
    factory { StatisticTeamListSerializer(gson = get()) }
    factory { StatisticSeasonListSerializer(gson = get()) }
    single {
        TeamDatabase.getInstance(
            ctx = get(),
            statisticStandingSerializer = get(),
            statisticTeamSerializer = get(),
            statisticSeasonSerializer = get()
        )
    }
    // Resolving the DAO first resolves the TeamDatabase single, so every DAO user shares one
    // database.
    single { get<TeamDatabase>().dao() }
}
