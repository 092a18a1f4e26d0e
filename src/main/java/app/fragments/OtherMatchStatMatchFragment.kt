/*
 * Converts a statMatch GraphQL fragment between Apollo responses and Kotlin data classes, in both
 * directions. To read, the companion invoke reads fields in order, hands tournamentRound to
 * TournamentRoundReader and each tourMatches element to BelneMexListReader, which then reads the
 * spread OtherMatchTourMatchesFragment through Fragments. To write, each class's marshaller()
 * walks its own fields array by index, and nested classes supply their own marshallers. The fields
 * arrays, the query text and both directions index by position, so all of them must change
 * together.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar

data class OtherMatchStatMatchFragment(
  val __typename: String,
  val id: String,
  val tournamentRound: TournamentRound?,
  val tourMatches: List<BelneMex>?
) {
  fun marshaller(): ResponseFieldMarshaller =
    object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        // The cast holds because fields[1] is built with forCustomType using the ID scalar.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writer.writeObject(fields[2], tournamentRound?.marshaller())
        // tourMatches is an optional field, so a null list goes straight to writeList.
        writer.writeList(fields[3], tourMatches, BelneMexListWriter)
      }
    }

  data class BelneMex(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller =
      object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          // Fragment fields are written into the same writer right after __typename, not nested,
          // because a fragment spread merges into its parent selection.
          fragments.marshaller().marshal(writer)
        }
      }

    companion object {
      val fields = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Both reads use the same reader. A missing __typename makes !! throw NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): BelneMex =
        BelneMex(
          __typename = reader.readString(fields[0])!!,
          fragments = Fragments.invoke(reader)
        )
    }

    data class Fragments(
      val otherMatchTourMatchesFragment: OtherMatchTourMatchesFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller =
        object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(otherMatchTourMatchesFragment.marshaller())
          }
        }

      companion object {
        val fields = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A missing fragment makes !! throw rather than give a null property.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
            otherMatchTourMatchesFragment = reader.readFragment(fields[0], OtherMatchTourMatchesReader)!!
          )
      }
    }
  }

  /**
   * The round number; both of its fields are required.
   */
  data class TournamentRound(
    val __typename: String,
    val number: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller =
      object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          writer.writeInt(fields[1], number)
        }
      }

    companion object {
      val fields = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("number", "number", null, false, null)
      )

      /**
       * A null in either required field throws NullPointerException through !!.
       */
      operator fun invoke(reader: ResponseReader): TournamentRound =
        TournamentRound(
          __typename = reader.readString(fields[0])!!,
          number = reader.readInt(fields[1])!!
        )
    }
  }

  companion object {
    /**
     * trimMargin strips the leading "|" from each line. This selection must match the fields
     * arrays.
     */
    val query =
      """
      |fragment OtherMatchStatMatchFragment on statMatch {
      |  __typename
      |  id
      |  tournamentRound {
      |    __typename
      |    number
      |  }
      |  tourMatches {
      |    __typename
      |    ...OtherMatchTourMatchesFragment
      |  }
      |}
     """.trimMargin()

    /**
     * marshal and invoke use these by index 0 to 3. Only tournamentRound and tourMatches are
     * marked optional, matching the nullable properties.
     */
    val fields = arrayOf<ResponseField>(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forObject("tournamentRound", "tournamentRound", null, true, null),
      ResponseField.forList("tourMatches", "tourMatches", null, true, null)
    )

    /**
     * A missing tournamentRound or tourMatches stays null. A null element inside tourMatches makes
     * it!! throw.
     */
    operator fun invoke(reader: ResponseReader): OtherMatchStatMatchFragment =
      OtherMatchStatMatchFragment(
        __typename = reader.readString(fields[0])!!,
        id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
        tournamentRound = reader.readObject(fields[2], TournamentRoundReader),
        tourMatches = reader.readList(fields[3], BelneMexListReader)?.map { it!! }
      )
  }
}
