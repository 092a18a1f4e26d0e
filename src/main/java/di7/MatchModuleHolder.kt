/*
 * Registers a Koin module that builds the match database and exposes its repository. Gson-backed
 * list converters are factories, the database singleton takes a fresh one of each plus an Android
 * Context, and the repository singleton is read from that database.
 */
package di7

import android.content.Context
import com.google.gson.Gson
import app.json2.EventListJson
import app.json2.IncidentListJson
import app.json2.LineupListJson
import app.json2.MatchListJson
import app.json2.ParticipantListJson
import app.json2.PlayerListJson
import app.json2.ScoreListJson
import app.json2.SeasonListJson
import app.json2.TournamentListJson
import app.json2.UserListJson
import etalon.sports.ru.match.db.MatchDatabase
import org.koin.core.module.Module
import org.koin.dsl.module
import app.match2.MatchRepository
import app.chat.json2.ChatListSerializer

object MatchModuleHolder {
@JvmStatic
fun getModule(): Module = module

// Created with createdAtStart = true, so the singletons below are built eagerly
@JvmField
val module: Module = module(true) {
    // Only delegates to the database, so the repository lives as long as that singleton.
    fun provideDao(database: MatchDatabase): MatchRepository = database
        .matchRepository()

    // Each get yields a new converter; Gson is not declared here, so another loaded module must
    // supply it.
    factory { ChatListSerializer(get<Gson>()) }
    factory { EventListJson(get<Gson>()) }
    factory { ParticipantListJson(get<Gson>()) }
    factory { MatchListJson(get<Gson>()) }
    factory { ScoreListJson(get<Gson>()) }
    factory { IncidentListJson(get<Gson>()) }
    factory { LineupListJson(get<Gson>()) }
    factory { PlayerListJson(get<Gson>()) }
    factory { TournamentListJson(get<Gson>()) }
    factory { SeasonListJson(get<Gson>()) }
    factory { UserListJson(get<Gson>()) }
    // Arguments are positional and must follow the parameter order of MatchDatabase.create.
    single {
        MatchDatabase.create(
            get<Context>(),
            get<ChatListSerializer>(),
            get<EventListJson>(),
            get<ParticipantListJson>(),
            get<MatchListJson>(),
            get<ScoreListJson>(),
            get<IncidentListJson>(),
            get<LineupListJson>(),
            get<PlayerListJson>(),
            get<TournamentListJson>(),
            get<SeasonListJson>(),
            get<UserListJson>()
        )
    }
    // Reuses the single database, so every caller gets the same repository.
    single { provideDao(get<MatchDatabase>()) }
}
}
