/*
 * Converts one statMatch GraphQL fragment result into immutable Kotlin data classes and back,
 * using Apollo's ResponseReader and ResponseFieldMarshaller. Each class pairs a companion
 * invoke(reader) with a marshaller(). Both take fields by position from a private fields array, so
 * every index must stay aligned with that array. Reading starts at the top-level invoke and
 * descends into the Home, Away and Event readers. Team and score-change details are handed to
 * StatTeamChildFragment and StatScoreChangeFragment through Fragments wrappers. Every value marked
 * non-null in the schema is forced with !!, so a missing one throws NullPointerException during
 * reading.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar

/**
 * Nullable properties match fields declared optional (true) in the companion's fields array; every
 * other property must be present in the response.
 */
data class OtherMatchTourMatchesFragment(
  val __typename: String,
  val id: String,
  val status: String,
  val scheduledAtStamp: Int,
  val currentMinute: String,
  val home: Home?,
  val away: Away?,
  val events: List<Event?>?
) {
  /**
   * Writes the fields in the same order that invoke reads them; id goes through writeCustom so the
   * CustomScalar.ID adapter serializes it.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(fields[0], __typename)
    it.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
    it.writeString(fields[2], status)
    it.writeInt(fields[3], scheduledAtStamp)
    it.writeString(fields[4], currentMinute)
    it.writeObject(fields[5], home?.marshaller())
    it.writeObject(fields[6], away?.marshaller())
    // A null events list is written as null, while a list with null entries keeps them:
    // writeObject(null) is written for each missing item, so positions are preserved.
    it.writeList(fields[7], events) { value, listItemWriter ->
      if (value != null) {
        for (item in value)
          listItemWriter.writeObject(item?.marshaller())
      }
    }
  }

  /**
   * Home and Away share the same layout and the same field array, so a change to one usually has
   * to be made to the other as well.
   */
  data class Home(
    val __typename: String,
    val score: Int,
    val penaltyScore: Int,
    val team: Team?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(fields[0], __typename)
      it.writeInt(fields[1], score)
      it.writeInt(fields[2], penaltyScore)
      // A null team is passed as a null marshaller, which writes the team field as null.
      it.writeObject(fields[3], team?.marshaller())
    }

    companion object {
      /**
       * score and penaltyScore are non-null ints, so a response without them fails in invoke
       * rather than defaulting to zero.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("score", "score", null, false, null),
        ResponseField.forInt("penaltyScore", "penaltyScore", null, false, null),
        ResponseField.forObject("team", "team", null, true, null)
      )

      /**
       * Reads __typename, score and penaltyScore with !!; team is optional and is built by
       * Team(reader) only when the object is present.
       */
      operator fun invoke(reader: ResponseReader): Home {
        val __typename = reader.readString(fields[0])!!
        val score = reader.readInt(fields[1])!!
        val penaltyScore = reader.readInt(fields[2])!!
        val team = reader.readObject<Team>(fields[3]) {
          Team(it)
        }
        return Home(__typename, score, penaltyScore, team)
      }
    }
  }

  /**
   * Holds only __typename and the shared StatTeamChildFragment data; Team1 repeats this shape for
   * the away side.
   */
  data class Team(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(fields[0], __typename)
      // The fragment writes its fields into the same writer, so they end up flattened into the
      // team object rather than nested.
      fragments.marshaller().marshal(it)
    }

    /**
     * Wraps the named fragment so that Team can read and write it as one unit.
     */
    data class Fragments(
      val statTeamChildFragment: StatTeamChildFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(statTeamChildFragment.marshaller())
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! means a team whose data cannot be mapped by StatTeamChildFragment fails here; a
         * null team object never reaches this point, because readObject skips it.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val statTeamChildFragment = reader.readFragment<StatTeamChildFragment>(fields[0]) {
            StatTeamChildFragment.map(it)
          }!!
          return Fragments(statTeamChildFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Team {
        val __typename = reader.readString(fields[0])!!
        // Fragments reads from the same reader as the team object, so the fragment's fields come
        // from the team's own JSON level.
        val fragments = Fragments(reader)
        return Team(__typename, fragments)
      }
    }
  }

  /**
   * Same reading and writing logic as Home, but typed with Team1 for the away side.
   */
  data class Away(
    val __typename: String,
    val score: Int,
    val penaltyScore: Int,
    val team: Team1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(fields[0], __typename)
      it.writeInt(fields[1], score)
      it.writeInt(fields[2], penaltyScore)
      it.writeObject(fields[3], team?.marshaller())
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("score", "score", null, false, null),
        ResponseField.forInt("penaltyScore", "penaltyScore", null, false, null),
        ResponseField.forObject("team", "team", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Away {
        val __typename = reader.readString(fields[0])!!
        val score = reader.readInt(fields[1])!!
        val penaltyScore = reader.readInt(fields[2])!!
        val team = reader.readObject<Team1>(fields[3]) {
          Team1(it)
        }
        return Away(__typename, score, penaltyScore, team)
      }
    }
  }

  /**
   * Same as Team, but kept as a separate type for the away side's team.
   */
  data class Team1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(fields[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val statTeamChildFragment: StatTeamChildFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(statTeamChildFragment.marshaller())
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is required: a null from readFragment becomes a NullPointerException,
         * exactly as in Team.Fragments.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val statTeamChildFragment = reader.readFragment<StatTeamChildFragment>(fields[0]) {
            StatTeamChildFragment.map(it)
          }!!
          return Fragments(statTeamChildFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Team1 {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)
        return Team1(__typename, fragments)
      }
    }
  }

  /**
   * One entry of the events list; periodType and value may be null, while id and unix_time must be
   * present.
   */
  data class Event(
    val __typename: String,
    val id: String,
    val periodType: String?,
    val unix_time: Int,
    val value: Value?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(fields[0], __typename)
      it.writeString(fields[1], id)
      // writeString takes a null periodType and writes the field as null.
      it.writeString(fields[2], periodType)
      it.writeInt(fields[3], unix_time)
      it.writeObject(fields[4], value?.marshaller())
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("periodType", "periodType", null, true, null),
        ResponseField.forInt("unix_time", "unix_time", null, false, null),
        ResponseField.forObject("value", "value", null, true, null)
      )

      /**
       * The read order matches the fields array: id is read with !!, but periodType stays
       * nullable, so an event without a period is still accepted.
       */
      operator fun invoke(reader: ResponseReader): Event {
        val __typename = reader.readString(fields[0])!!
        val id = reader.readString(fields[1])!!
        val periodType = reader.readString(fields[2])
        val unix_time = reader.readInt(fields[3])!!
        val value = reader.readObject<Value>(fields[4]) {
          Value(it)
        }
        return Event(__typename, id, periodType, unix_time, value)
      }
    }
  }

  /**
   * asStatScoreChange is filled only when the value's type matches the inline fragment's
   * condition; for any other type it stays null and only __typename is kept.
   */
  data class Value(
    val __typename: String,
    val asStatScoreChange: AsStatScoreChange?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(fields[0], __typename)
      // Passing null when asStatScoreChange is absent means that no fragment fields are written
      // for other value types.
      it.writeFragment(asStatScoreChange?.marshaller())
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        // The inline fragment only applies when the value is a statScoreChange
        ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("statScoreChange")))
        )
      )

      operator fun invoke(reader: ResponseReader): Value {
        val __typename = reader.readString(fields[0])!!
        // No !! here, unlike the named fragments: a type mismatch produces null rather than an
        // exception.
        val asStatScoreChange = reader.readFragment<AsStatScoreChange>(fields[1]) {
          AsStatScoreChange(it)
        }
        return Value(__typename, asStatScoreChange)
      }
    }
  }

  /**
   * Holds the statScoreChange branch of an event value, delegating its fields to
   * StatScoreChangeFragment.
   */
  data class AsStatScoreChange(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(fields[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val statScoreChangeFragment: StatScoreChangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(statScoreChangeFragment.marshaller())
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * StatScoreChangeFragment.map runs on the same reader, so it sees the value object's
         * fields directly.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val statScoreChangeFragment = reader.readFragment<StatScoreChangeFragment>(fields[0]) {
            StatScoreChangeFragment.map(it)
          }!!
          return Fragments(statScoreChangeFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first, then the wrapped fragment from the same level;
       * StatScoreChangeFragment must accept that object.
       */
      operator fun invoke(reader: ResponseReader): AsStatScoreChange {
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)
        return AsStatScoreChange(__typename, fragments)
      }
    }
  }

  companion object {
    /**
     * The order here defines the index contract. For example, fields[7] is events, declared with
     * the argument radarType = ["score_change"], and fields[1] is the custom ID scalar.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forString("status", "status", null, false, null),
      ResponseField.forInt("scheduledAtStamp", "scheduledAtStamp", null, false, null),
      ResponseField.forString("currentMinute", "currentMinute", null, false, null),
      ResponseField.forObject("home", "home", null, true, null),
      ResponseField.forObject("away", "away", null, true, null),
      ResponseField.forList("events", "events", mapOf<String, Any>(
        "radarType" to listOf("score_change")
      ), true, null)
    )

    /**
     * Builds the fragment from the root reader. home, away and events are optional, so a match
     * without them gets nulls, while __typename, id, status, scheduledAtStamp and currentMinute
     * must be present.
     */
    operator fun invoke(reader: ResponseReader): OtherMatchTourMatchesFragment {
      val __typename = reader.readString(fields[0])!!
      // The cast succeeds only while fields[1] is built with ResponseField.b and CustomScalar.ID; building
      // it another way fails here and in marshaller with a ClassCastException.
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val status = reader.readString(fields[2])!!
      val scheduledAtStamp = reader.readInt(fields[3])!!
      val currentMinute = reader.readString(fields[4])!!
      // The lambda runs only for a non-null home object and hands the nested reader to
      // Home.invoke.
      val home = reader.readObject<Home>(fields[5]) {
        Home(it)
      }
      val away = reader.readObject<Away>(fields[6]) {
        Away(it)
      }
      // Each list item is read as an object. A null list yields null, and a null entry inside the
      // list yields a null element rather than an Event.
      val events = reader.readList<Event>(fields[7]) {
        it.readObject<Event> { reader ->
          Event(reader)
        }
      }
      return OtherMatchTourMatchesFragment(__typename, id, status, scheduledAtStamp, currentMinute,
          home, away, events)
    }

    /**
     * trimMargin removes the leading whitespace and the | prefix from each line. For example, "  |
     * id" becomes "  id", leaving the GraphQL fragment text with its relative indentation.
     */
    private val queryText = """fragment OtherMatchTourMatchesFragment on statMatch {
  |  __typename
  |  id
  |  status
  |  scheduledAtStamp
  |  currentMinute
  |  home {
  |    __typename
  |    score
  |    penaltyScore
  |    team {
  |      __typename
  |      ...StatTeamChildFragment
  |    }
  |  }
  |  away {
  |    __typename
  |    score
  |    penaltyScore
  |    team {
  |      __typename
  |      ...StatTeamChildFragment
  |    }
  |  }
  |  events(radarType: ["score_change"]) {
  |    __typename
  |    id
  |    periodType
  |    unix_time
  |    value {
  |      __typename
  |      ... on statScoreChange {
  |        ...StatScoreChangeFragment
  |      }
  |    }
  |  }
  |}""".trimMargin()
  }
}
