/*
 * Maps a statistics object to and from Kotlin values; the object holds __typename and five
 * required integer counters. map reads the six fields by index from RESPONSE_FIELDS, and
 * marshaller writes them back in the same order. Adding a field therefore means updating the
 * array, both methods and the constructor together.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatCareerFragment(
  val __typename: String,
  val matchesPlayed: Int,
  val goalsScored: Int,
  val assists: Int,
  val avgGoalsConceded: Int,
  val cleanSheet: Int
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], matchesPlayed)
    writer.writeInt(RESPONSE_FIELDS[2], goalsScored)
    writer.writeInt(RESPONSE_FIELDS[3], assists)
    writer.writeInt(RESPONSE_FIELDS[4], avgGoalsConceded)
    writer.writeInt(RESPONSE_FIELDS[5], cleanSheet)
  }

  companion object Mapper {
    /**
     * Every entry is marked non-optional (false), matching the non-null String and Int properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("matchesPlayed", "matchesPlayed", null, false, null),
      ResponseField.forInt("goalsScored", "goalsScored", null, false, null),
      ResponseField.forInt("assists", "assists", null, false, null),
      ResponseField.forInt("avgGoalsConceded", "avgGoalsConceded", null, false, null),
      ResponseField.forInt("cleanSheet", "cleanSheet", null, false, null)
    )

    private val QUERY_DOCUMENT: String = "fragment StatCareerFragment on statBaseStatistic {\n  __typename\n  matchesPlayed\n  goalsScored\n  assists\n  avgGoalsConceded\n  cleanSheet\n}"

    fun map(reader: ResponseReader): StatCareerFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Each !! throws NullPointerException when the response lacks that value or holds null, so a
      // single missing counter fails the whole mapping.
      val matchesPlayed = reader.readInt(RESPONSE_FIELDS[1])!!
      val goalsScored = reader.readInt(RESPONSE_FIELDS[2])!!
      val assists = reader.readInt(RESPONSE_FIELDS[3])!!
      val avgGoalsConceded = reader.readInt(RESPONSE_FIELDS[4])!!
      val cleanSheet = reader.readInt(RESPONSE_FIELDS[5])!!
      return StatCareerFragment(__typename, matchesPlayed, goalsScored, assists, avgGoalsConceded,
          cleanSheet)
    }
  }
}
