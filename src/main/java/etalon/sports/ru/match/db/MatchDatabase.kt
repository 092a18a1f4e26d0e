/*
 * Declares the Room database behind the match tables and a factory that opens it from the file
 * match_database with eleven caller-supplied type converters. Room supplies the concrete subclass,
 * MatchDatabase_Impl, which creates the tables and hands out the MatchRepository DAO.
 */
package etalon.sports.ru.match.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.json2.ChatListSerializer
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
import app.lineup.LineupMatchEntity
import app.match2.MatchRepository
import app.sports.entity.EventEntity
import app.sports.entity.MatchEntity
import sports.model.SummaryMatchDataEntity

/**
 * The match cache: matches (match_table), match summaries (summary_match_table), match statistics
 * (statistic_match_table), line-ups (lineup_match_table) and season statistics
 * (statistic_season_table).
 */
@Database(
    entities = [MatchEntity::class, SummaryMatchDataEntity::class, EventEntity::class, LineupMatchEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Abstract because Room.databaseBuilder instantiates MatchDatabase_Impl, which implements
 * matchRepository and builds the schema for version 1.
 */
abstract class MatchDatabase : RoomDatabase() {

    /**
     * Each database instance returns the same DAO object on every call, created on first use.
     */
    abstract fun matchRepository(): MatchRepository

    companion object {
        /**
         * File name given to Room; every database built by create opens this same file.
         */
        private const val NAME = "match_database"

        /**
         * Keeps no instance: each call builds a new database object over the same file, so sharing
         * one is left to the caller. The converters are passed in as instances through
         * addTypeConverter. build checks them against the converter classes MatchDatabase_Impl
         * reports and fails if a required one is absent.
         */
        fun create(
            context: Context,
            chatListSerializer: ChatListSerializer,
            eventListJson: EventListJson,
            participantListJson: ParticipantListJson,
            matchListJson: MatchListJson,
            scoreListJson: ScoreListJson,
            incidentListJson: IncidentListJson,
            lineupListJson: LineupListJson,
            playerListJson: PlayerListJson,
            tournamentListJson: TournamentListJson,
            seasonListJson: SeasonListJson,
            userListJson: UserListJson
        ): MatchDatabase = Room.databaseBuilder(context, MatchDatabase::class.java, NAME)
            .addTypeConverter(chatListSerializer)
            .addTypeConverter(eventListJson)
            .addTypeConverter(participantListJson)
            .addTypeConverter(matchListJson)
            .addTypeConverter(scoreListJson)
            .addTypeConverter(incidentListJson)
            .addTypeConverter(lineupListJson)
            .addTypeConverter(playerListJson)
            .addTypeConverter(tournamentListJson)
            .addTypeConverter(seasonListJson)
            .addTypeConverter(userListJson)
            .build()
    }
}
