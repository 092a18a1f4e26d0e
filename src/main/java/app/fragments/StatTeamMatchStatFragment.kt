/*
 * Carries a team's per-match statistics fragment: a required type name and nine optional integer
 * counts covering shots, corners, fouls, cards, offsides, missed penalties and ball possession.
 * map reads each descriptor from RESPONSE_FIELDS by index into the data class, and marshaller
 * writes the same indices back. Both must keep the array order matching the selection order in
 * FRAGMENT_DEFINITION.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTeamMatchStatFragment(
        val __typename: String,
        val shotsOnTarget: Int?,
        val shotsOffTarget: Int?,
        val cornerKicks: Int?,
        val fouls: Int?,
        val yellowCards: Int?,
        val redCards: Int?,
        val offsides: Int?,
        val penaltiesMissed: Int?,
        val ballPossession: Int?
) {
    /**
     * Each stat is passed to writeInt as it stands, including null, so an unreported stat is
     * written back as null instead of being turned into zero.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], shotsOnTarget)
            writer.writeInt(RESPONSE_FIELDS[2], shotsOffTarget)
            writer.writeInt(RESPONSE_FIELDS[3], cornerKicks)
            writer.writeInt(RESPONSE_FIELDS[4], fouls)
            writer.writeInt(RESPONSE_FIELDS[5], yellowCards)
            writer.writeInt(RESPONSE_FIELDS[6], redCards)
            writer.writeInt(RESPONSE_FIELDS[7], offsides)
            writer.writeInt(RESPONSE_FIELDS[8], penaltiesMissed)
            writer.writeInt(RESPONSE_FIELDS[9], ballPossession)
        }
    }

    companion object {
        /**
         * Fields appear here in the same order as RESPONSE_FIELDS indices 0 to 9. Adding a stat
         * means updating this text, the array, the constructor, map and marshaller together.
         */
        val FRAGMENT_DEFINITION: String =
                "fragment StatTeamMatchStatFragment on statTeamMatchStat {\n" +
                "  __typename\n" +
                "  shotsOnTarget\n" +
                "  shotsOffTarget\n" +
                "  cornerKicks\n" +
                "  fouls\n" +
                "  yellowCards\n" +
                "  redCards\n" +
                "  offsides\n" +
                "  penaltiesMissed\n" +
                "  ballPossession\n" +
                "}"

        /**
         * Only __typename has the false nullability flag. The nine stats pass true, so a response
         * may leave any of them null.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("shotsOnTarget", "shotsOnTarget", null, true, null),
                ResponseField.forInt("shotsOffTarget", "shotsOffTarget", null, true, null),
                ResponseField.forInt("cornerKicks", "cornerKicks", null, true, null),
                ResponseField.forInt("fouls", "fouls", null, true, null),
                ResponseField.forInt("yellowCards", "yellowCards", null, true, null),
                ResponseField.forInt("redCards", "redCards", null, true, null),
                ResponseField.forInt("offsides", "offsides", null, true, null),
                ResponseField.forInt("penaltiesMissed", "penaltiesMissed", null, true, null),
                ResponseField.forInt("ballPossession", "ballPossession", null, true, null)
        )

        fun map(reader: ResponseReader): StatTeamMatchStatFragment {
            // Only the type name uses !!, so a missing type name is the only read here that
            // throws. For example, fouls null and redCards 0 in a response give fouls = null and
            // redCards = 0, which keeps "not reported" distinct from zero.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val shotsOnTarget = reader.readInt(RESPONSE_FIELDS[1])
            val shotsOffTarget = reader.readInt(RESPONSE_FIELDS[2])
            val cornerKicks = reader.readInt(RESPONSE_FIELDS[3])
            val fouls = reader.readInt(RESPONSE_FIELDS[4])
            val yellowCards = reader.readInt(RESPONSE_FIELDS[5])
            val redCards = reader.readInt(RESPONSE_FIELDS[6])
            val offsides = reader.readInt(RESPONSE_FIELDS[7])
            val penaltiesMissed = reader.readInt(RESPONSE_FIELDS[8])
            val ballPossession = reader.readInt(RESPONSE_FIELDS[9])
            return StatTeamMatchStatFragment(
                    __typename = __typename,
                    shotsOnTarget = shotsOnTarget,
                    shotsOffTarget = shotsOffTarget,
                    cornerKicks = cornerKicks,
                    fouls = fouls,
                    yellowCards = yellowCards,
                    redCards = redCards,
                    offsides = offsides,
                    penaltiesMissed = penaltiesMissed,
                    ballPossession = ballPossession
            )
        }
    }
}
