/*
 * Converts a live match timeline event between a GraphQL response and a tree of Kotlin values. map
 * reads the match id and the event, and the event's value is a union-like payload: Value.map tries
 * one type-conditioned fragment per event kind, so a variant is filled only when its type
 * condition matches __typename. Variants that carry players share Player, whose read helper wraps
 * readObject, and nine event kinds share AsStatPlayerEvent. Every marshaller writes its class's
 * fields array in the same order its map reads it, so the two must change together.
 */
package app.fragments

import api.graphql.CustomScalar
import api.graphql.MatchEventType
import api.graphql.PenaltyStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import fragments.StatPlayerFragment

/**
 * The fragment MatchEventFragment on statMatchTimelineEvent: the match a live timeline event
 * belongs to and the event itself, as the MatchEvent subscription pushes it.
 */
data class MatchEventFragment(
    val `__typename`: String,
    val match: Match?,
    val event: Event?
) {
    /**
     * match and event are optional, and a null one is handed to writeObject as a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], `__typename`)
        writer.writeObject(fields[1], match?.marshaller())
        writer.writeObject(fields[2], event?.marshaller())
    }

    data class Match(
        val `__typename`: String,
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            // The id is the ID custom scalar; the cast is needed because fields is inferred as an
            // array of plain ResponseField.
            writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null)
            )

            /**
             * Both fields are required: the id comes back as a String through the ID custom
             * scalar, and a null id or __typename throws NullPointerException.
             */
            fun map(reader: ResponseReader): Match = Match(
                reader.readString(fields[0])!!,
                reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            )
        }
    }

    /**
     * One timeline event; timestamp is the event's unix_time.
     */
    data class Event(
        val `__typename`: String,
        val id: String,
        val timestamp: Long,
        val type: MatchEventType,
        val team: String?,
        val value: Value?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            // timestamp goes out under unix_time as a Long, the key map reads, and type is written
            // as its raw string because the descriptor at index 3 is an enum field carried as a
            // string.
            writer.writeLong(fields[2], timestamp)
            writer.writeString(fields[3], type.rawValue)
            writer.writeString(fields[4], team)
            writer.writeObject(fields[5], value?.marshaller())
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forLong("unix_time", "unix_time", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forString("team", "team", null, true, null),
                ResponseField.forObject("value", "value", null, true, null)
            )

            /**
             * id, unix_time and type are required, and the !! on each throws NullPointerException
             * when the response leaves them null; type's raw string goes through
             * MatchEventType.safeValueOf, while team and value may stay null.
             */
            fun map(reader: ResponseReader): Event = Event(
                reader.readString(fields[0])!!,
                reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                reader.readLong(fields[2])!!,
                MatchEventType.safeValueOf(reader.readString(fields[3])!!),
                reader.readString(fields[4]),
                reader.readObject(fields[5]) { Value.map(it) }
            )
        }
    }

    /**
     * The event's payload: at most one variant is set, the one whose type __typename names.
     */
    data class Value(
        val `__typename`: String,
        val asStatPenaltyShootout: AsStatPenaltyShootout?,
        val asStatScoreChange: AsStatScoreChange?,
        val asStatYellowCard: AsStatPlayerEvent?,
        val asStatRedCard: AsStatPlayerEvent?,
        val asStatYellowRedCard: AsStatPlayerEvent?,
        val asStatSubstitution: AsStatSubstitution?,
        val asStatBreakStart: AsStatBreakStart?,
        val asStatCornerKick: AsStatPlayerEvent?,
        val asStatInjury: AsStatPlayerEvent?,
        val asStatInjuryReturn: AsStatPlayerEvent?,
        val asStatMatchEnded: AsStatMatchEnded?,
        val asStatOffside: AsStatPlayerEvent?,
        val asStatPeriodStart: AsStatPeriodStart?,
        val asStatShotOnTarget: AsStatPlayerEvent?,
        val asStatShotOffTarget: AsStatPlayerEvent?,
        val asStatVideoAssistantReferee: AsStatVideoAssistantReferee?,
        val asStatFoul: AsStatType?,
        val asStatBasic: AsStatType?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            // Every variant's marshaller, set or not, is passed to writeFragment in the same order
            // as the fragment descriptors in fields; variants left null contribute a null
            // marshaller.
            listOf(
                asStatPenaltyShootout?.marshaller(), asStatScoreChange?.marshaller(), asStatYellowCard?.marshaller(),
                asStatRedCard?.marshaller(), asStatYellowRedCard?.marshaller(), asStatSubstitution?.marshaller(),
                asStatBreakStart?.marshaller(), asStatCornerKick?.marshaller(), asStatInjury?.marshaller(),
                asStatInjuryReturn?.marshaller(), asStatMatchEnded?.marshaller(), asStatOffside?.marshaller(),
                asStatPeriodStart?.marshaller(), asStatShotOnTarget?.marshaller(), asStatShotOffTarget?.marshaller(),
                asStatVideoAssistantReferee?.marshaller(), asStatFoul?.marshaller(), asStatBasic?.marshaller()
            ).forEach { writer.writeFragment(it) }
        }

        companion object {
            /**
             * Builds a fragment descriptor guarded by a type condition on the given type, so the
             * reader yields that fragment only for an object whose __typename is that type.
             */
            private fun on(type: String) =
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf(type))))

            /**
             * Index i+1 here lines up with the i-th variant parameter of Value, and map uses these
             * indices directly: statRedCard sits at 4, statBreakStart at 7, statBasic at 18.
             * Inserting a type in the middle shifts every later index in both map and the
             * constructor argument order.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                on("statPenaltyShootout"), on("statScoreChange"), on("statYellowCard"), on("statRedCard"),
                on("statYellowRedCard"), on("statSubstitution"), on("statBreakStart"), on("statCornerKick"),
                on("statInjury"), on("statInjuryReturn"), on("statMatchEnded"), on("statOffside"),
                on("statPeriodStart"), on("statShotOnTarget"), on("statShotOffTarget"),
                on("statVideoAssistantReferee"), on("statFoul"), on("statBasic")
            )

            fun map(reader: ResponseReader): Value {
                // The nine kinds sharing AsStatPlayerEvent are read through this helper, which
                // differs only in the descriptor index; for a statRedCard event, playerEvent(4)
                // matches and returns its object, while playerEvent(3) and playerEvent(5) return
                // null.
                val playerEvent = { i: Int -> reader.readFragment(fields[i]) { AsStatPlayerEvent.map(it) } }
                // Arguments follow constructor order, so each index must match both its position
                // in fields and the parameter it fills; statFoul and statBasic both decode to
                // AsStatType and land in different parameters.
                return Value(
                    reader.readString(fields[0])!!,
                    reader.readFragment(fields[1]) { AsStatPenaltyShootout.map(it) },
                    reader.readFragment(fields[2]) { AsStatScoreChange.map(it) },
                    playerEvent(3),
                    playerEvent(4),
                    playerEvent(5),
                    reader.readFragment(fields[6]) { AsStatSubstitution.map(it) },
                    reader.readFragment(fields[7]) { AsStatBreakStart.map(it) },
                    playerEvent(8),
                    playerEvent(9),
                    playerEvent(10),
                    reader.readFragment(fields[11]) { AsStatMatchEnded.map(it) },
                    playerEvent(12),
                    reader.readFragment(fields[13]) { AsStatPeriodStart.map(it) },
                    playerEvent(14),
                    playerEvent(15),
                    reader.readFragment(fields[16]) { AsStatVideoAssistantReferee.map(it) },
                    reader.readFragment(fields[17]) { AsStatType.map(it) },
                    reader.readFragment(fields[18]) { AsStatType.map(it) }
                )
            }
        }
    }

    /**
     * A player of an event with the StatPlayerFragment spread on it.
     */
    data class Player(
        val `__typename`: String,
        val fragments: Fragments
    ) {
        /**
         * The player's data lives entirely in the spread StatPlayerFragment, read from the same
         * object as __typename.
         */
        data class Fragments(val statPlayer: StatPlayerFragment)

        /**
         * The StatPlayerFragment's fields are written into this same object as a spread, not as a
         * nested object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeFragment(fragments.statPlayer.marshaller())
        }

        companion object {
            /**
             * The fragment descriptor has no type condition, so StatPlayerFragment is read for
             * every player object, and map's !! makes its absence throw.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            fun map(reader: ResponseReader): Player = Player(
                reader.readString(fields[0])!!,
                Fragments(reader.readFragment(fields[1]) { StatPlayerFragment.map(it) }!!)
            )

            /** Reads the player object under field, or null when it is absent. */
            internal fun read(reader: ResponseReader, field: ResponseField): Player? =
                reader.readObject(field) { map(it) }
        }
    }

    /**
     * The variants that carry the match minute, the team and one player: yellow, red and
     * yellow-red cards, corner kicks, injuries and returns, offsides and shots.
     */
    data class AsStatPlayerEvent(
        val `__typename`: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player?
    ) {
        /**
         * matchTime, team and player may each be null; the player is written with its own
         * marshaller, which includes the StatPlayerFragment spread.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeInt(fields[1], matchTime)
            writer.writeString(fields[2], team)
            writer.writeObject(fields[3], player?.marshaller())
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("matchTime", "matchTime", null, true, null),
                ResponseField.forString("team", "team", null, true, null),
                ResponseField.forObject("player", "player", null, true, null)
            )

            /**
             * player is read through Player.read, the same helper the penalty, score change and
             * substitution variants use for their player objects.
             */
            fun map(reader: ResponseReader): AsStatPlayerEvent = AsStatPlayerEvent(
                reader.readString(fields[0])!!,
                reader.readInt(fields[1]),
                reader.readString(fields[2]),
                Player.read(reader, fields[3])
            )
        }
    }

    data class AsStatPenaltyShootout(
        val `__typename`: String,
        val team: String?,
        val status: PenaltyStatus?,
        val player: Player?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeString(fields[1], team)
            // status is written as its raw string, or null when unset, matching the enum
            // descriptor map reads.
            writer.writeString(fields[2], status?.rawValue)
            writer.writeObject(fields[3], player?.marshaller())
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("team", "team", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forObject("player", "player", null, true, null)
            )

            /**
             * status is converted only when a string is present, so a missing status stays null
             * and never reaches PenaltyStatus.safeValueOf.
             */
            fun map(reader: ResponseReader): AsStatPenaltyShootout = AsStatPenaltyShootout(
                reader.readString(fields[0])!!,
                reader.readString(fields[1]),
                reader.readString(fields[2])?.let { PenaltyStatus.safeValueOf(it) },
                Player.read(reader, fields[3])
            )
        }
    }

    data class AsStatScoreChange(
        val `__typename`: String,
        val period: Int?,
        val matchTime: Int?,
        val team: String?,
        val goalScorer: Player?,
        val assist: Player?
    ) {
        /**
         * goalScorer and assist are separate player objects under their own keys, and either may
         * be null independently of the other.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeInt(fields[1], period)
            writer.writeInt(fields[2], matchTime)
            writer.writeString(fields[3], team)
            writer.writeObject(fields[4], goalScorer?.marshaller())
            writer.writeObject(fields[5], assist?.marshaller())
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("period", "period", null, true, null),
                ResponseField.forInt("matchTime", "matchTime", null, true, null),
                ResponseField.forString("team", "team", null, true, null),
                ResponseField.forObject("goalScorer", "goalScorer", null, true, null),
                ResponseField.forObject("assist", "assist", null, true, null)
            )

            /**
             * Only __typename is required; period, matchTime, team and both players are read
             * without !!, so any absent one stays null.
             */
            fun map(reader: ResponseReader): AsStatScoreChange = AsStatScoreChange(
                reader.readString(fields[0])!!,
                reader.readInt(fields[1]),
                reader.readInt(fields[2]),
                reader.readString(fields[3]),
                Player.read(reader, fields[4]),
                Player.read(reader, fields[5])
            )
        }
    }

    data class AsStatSubstitution(
        val `__typename`: String,
        val matchTime: Int?,
        val team: String?,
        val playerIn: Player?,
        val playerOut: Player?
    ) {
        /**
         * playerIn and playerOut are written under their own keys with each player's marshaller,
         * and a null side is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeInt(fields[1], matchTime)
            writer.writeString(fields[2], team)
            writer.writeObject(fields[3], playerIn?.marshaller())
            writer.writeObject(fields[4], playerOut?.marshaller())
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("matchTime", "matchTime", null, true, null),
                ResponseField.forString("team", "team", null, true, null),
                ResponseField.forObject("playerIn", "playerIn", null, true, null),
                ResponseField.forObject("playerOut", "playerOut", null, true, null)
            )

            fun map(reader: ResponseReader): AsStatSubstitution = AsStatSubstitution(
                reader.readString(fields[0])!!,
                reader.readInt(fields[1]),
                reader.readString(fields[2]),
                Player.read(reader, fields[3]),
                Player.read(reader, fields[4])
            )
        }
    }

    data class AsStatBreakStart(
        val `__typename`: String,
        val time: String?,
        val period: Int?,
        val periodType: String?,
        val homeScore: Int?,
        val awayScore: Int?
    ) {
        /**
         * time and periodType are plain strings and the two scores plain ints, all optional;
         * nothing here parses or checks them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeString(fields[1], time)
            writer.writeInt(fields[2], period)
            writer.writeString(fields[3], periodType)
            writer.writeInt(fields[4], homeScore)
            writer.writeInt(fields[5], awayScore)
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("time", "time", null, true, null),
                ResponseField.forInt("period", "period", null, true, null),
                ResponseField.forString("periodType", "periodType", null, true, null),
                ResponseField.forInt("homeScore", "homeScore", null, true, null),
                ResponseField.forInt("awayScore", "awayScore", null, true, null)
            )

            /**
             * Only __typename throws when absent; the break time, period, period type and both
             * scores stay null when the response omits them.
             */
            fun map(reader: ResponseReader): AsStatBreakStart = AsStatBreakStart(
                reader.readString(fields[0])!!,
                reader.readString(fields[1]),
                reader.readInt(fields[2]),
                reader.readString(fields[3]),
                reader.readInt(fields[4]),
                reader.readInt(fields[5])
            )
        }
    }

    data class AsStatMatchEnded(
        val `__typename`: String,
        val time: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeString(fields[1], time)
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("time", "time", null, true, null)
            )

            /**
             * time is optional, so an ended-match event without it maps to a null time.
             */
            fun map(reader: ResponseReader): AsStatMatchEnded =
                AsStatMatchEnded(reader.readString(fields[0])!!, reader.readString(fields[1]))
        }
    }

    data class AsStatPeriodStart(
        val `__typename`: String,
        val period: Int?,
        val periodType: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeInt(fields[1], period)
            writer.writeString(fields[2], periodType)
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("period", "period", null, true, null),
                ResponseField.forString("periodType", "periodType", null, true, null)
            )

            /**
             * period and periodType are both optional and read without conversion.
             */
            fun map(reader: ResponseReader): AsStatPeriodStart = AsStatPeriodStart(
                reader.readString(fields[0])!!,
                reader.readInt(fields[1]),
                reader.readString(fields[2])
            )
        }
    }

    data class AsStatVideoAssistantReferee(
        val `__typename`: String,
        val matchTime: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
            writer.writeInt(fields[1], matchTime)
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("matchTime", "matchTime", null, true, null)
            )

            /**
             * Only matchTime is read beyond __typename, and an absent one stays null.
             */
            fun map(reader: ResponseReader): AsStatVideoAssistantReferee =
                AsStatVideoAssistantReferee(reader.readString(fields[0])!!, reader.readInt(fields[1]))
        }
    }

    /**
     * A variant that the mappers tell apart by its type alone (statFoul, statBasic).
     */
    data class AsStatType(val `__typename`: String) {
        /**
         * Writes only __typename, the single field these variants carry.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], `__typename`)
        }

        companion object {
            private val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * The __typename read here keeps the concrete type, such as statFoul, so the two kinds
             * stay distinguishable inside AsStatType as well as by which Value parameter holds
             * them.
             */
            fun map(reader: ResponseReader): AsStatType = AsStatType(reader.readString(fields[0])!!)
        }
    }

    companion object {
        /**
         * match and event are nullable objects, so an event pushed without its match maps to a
         * null match rather than failing.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("match", "match", null, true, null),
            ResponseField.forObject("event", "event", null, true, null)
        )

        /**
         * Only __typename is required at this level; the nested Match and Event mappers enforce
         * their own required fields with !!.
         */
        fun map(reader: ResponseReader): MatchEventFragment = MatchEventFragment(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1]) { Match.map(it) },
            reader.readObject(fields[2]) { Event.map(it) }
        )
    }
}
