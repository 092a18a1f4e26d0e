/*
 * Converts one team's side of a match lineup between a GraphQL response and nested Kotlin values.
 * The top-level map reads the team, the player list and the formation, passing each object to the
 * nested type's map, and the formation in turn reads its position-line list into Lineup values.
 * Players and lineups hold nothing of their own beyond __typename; their content comes from a
 * spread fragment read with readFragment. Every marshaller writes the same descriptors in the same
 * order its map reads them.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The LineupStatTeamMatchFragment selection on statTeamMatch: the team (teamId, teamName), its
 * lineup (players) and its formation with the position lines (lineups).
 */
data class LineupStatTeamMatchFragment(
    val __typename: String,
    val team: Team?,
    val players: List<Player?>?,
    val formation: Formation?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], team?.marshaller())
        // Both the list and its entries may be null; a null entry's marshaller is null and reaches
        // writeObject as such.
        writer.writeList(RESPONSE_FIELDS[2], players) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[3], formation?.marshaller())
    }

    data class Team(
        val __typename: String,
        val teamId: String,
        val teamName: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // teamId is written as the ID custom scalar under the response key id, the same
            // descriptor map reads it with; the cast to CustomTypeField is needed because the
            // array is typed as plain ResponseField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, teamId)
            writer.writeString(RESPONSE_FIELDS[2], teamName)
        }

        companion object {
            /**
             * The property names differ from the response keys: teamId comes from id and teamName
             * from name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            fun map(reader: ResponseReader): Team = Team(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readString(RESPONSE_FIELDS[2])!!
            )
        }
    }

    data class Player(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(fragments.lineupObjectFragment.marshaller())
        }

        data class Fragments(val lineupObjectFragment: LineupObjectFragment)

        companion object {
            /**
             * The second descriptor is a fragment spread with no type condition, so the lineup
             * object fragment is read from the same player object on every entry, and map's !!
             * makes a missing fragment throw.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            fun map(reader: ResponseReader): Player = Player(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments(reader.readFragment(RESPONSE_FIELDS[1]) { LineupObjectFragment.invoke(it) }!!)
            )
        }
    }

    data class Formation(
        val __typename: String,
        val code: String?,
        val lineups: List<Lineup?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], code)
            writer.writeList(RESPONSE_FIELDS[2], lineups) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * code and positionLine are nullable, and positionLine is the key that fills the
             * lineups property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forList("positionLine", "positionLine", null, true, null)
            )

            fun map(reader: ResponseReader): Formation = Formation(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readList(RESPONSE_FIELDS[2]) { item -> item.readObject { Lineup.map(it) } }
            )
        }
    }

    data class Lineup(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(fragments.lineupPositionLineFragment.marshaller())
        }

        data class Fragments(val lineupPositionLineFragment: LineupPositionLineFragment)

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", null)
            )

            fun map(reader: ResponseReader): Lineup = Lineup(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments(reader.readFragment(RESPONSE_FIELDS[1]) { LineupPositionLineFragment.map(it) }!!)
            )
        }
    }

    companion object {
        /**
         * __typename is the only required field; team, lineup and formation may all be null, and
         * map reads them without !!, so a missing one leaves the property null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("team", "team", null, true, null),
            ResponseField.forList("lineup", "lineup", null, true, null),
            ResponseField.forObject("formation", "formation", null, true, null)
        )

        fun map(reader: ResponseReader): LineupStatTeamMatchFragment = LineupStatTeamMatchFragment(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject(RESPONSE_FIELDS[1]) { Team.map(it) },
            reader.readList(RESPONSE_FIELDS[2]) { item -> item.readObject { Player.map(it) } },
            reader.readObject(RESPONSE_FIELDS[3]) { Formation.map(it) }
        )
    }
}
